/*
 * Routes a URL to the first handler whose prefix it starts with.
 */
package app.auth6

class DeeplinkRouter(root: ClientSource) {

    /**
     * Handlers are fetched from root once, on the first lookup.
     */
    private val handlers by lazy { root.getLinks() }

    /**
     * List order decides ties, and the result is null when no prefix matches.
     */
    fun findHandler(url: String): DeeplinkHandler? =
        handlers.find { url.startsWith(it.prefix) }
}
