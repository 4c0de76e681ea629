package app.productdetails

/**
 * A null detailsUrl means no details address was given.
 */
internal data class Args(
    val detailsUrl: String?,
)
