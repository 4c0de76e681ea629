/*
 * A traffic quantity as a numeric amount, its unit and display text.
 */
package my.beeline.hub.data.models.details

data class Traffic(
    val unit: String?,
    val amount: Double?,
    val text: String?
)
