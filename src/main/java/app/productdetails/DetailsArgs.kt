/*
 * Carries an optional details URL; @JvmField exposes it to Java as a public field.
 */
package app.productdetails

data class DetailsArgs(
    @JvmField val detailsUrl: String?,
)
