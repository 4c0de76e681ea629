package app.header.ui

/**
 * Receives the web page's "is first page" flag from the bridge's setIsFirstPage action.
 */
fun interface AccountRowClickListener {
    operator fun invoke(show: Boolean)
}
