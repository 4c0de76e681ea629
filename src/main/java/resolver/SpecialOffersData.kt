/*
 * Flattened result: the category state and reason stay nullable, while offers never is.
 */
package resolver

data class SpecialOffersData(
    val categoryState: String?,
    val categoryReason: String?,
    val offers: List<SpecialOffer>,
)
