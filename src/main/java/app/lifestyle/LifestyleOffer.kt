/*
 * Holds an offer title with a nullable icon URL and a nullable icon resource id.
 */
package app.lifestyle

data class LifestyleOffer(
    val title: String? = null,
    val iconUrl: String? = null,
    val iconRes: Int? = null
)
