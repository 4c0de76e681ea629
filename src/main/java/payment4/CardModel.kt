/*
 * Card value with an id, masked number and optional image URL; unlike the other models it has no
 * JSON key annotations.
 */
package payment4

data class CardModel(
    val id: Long,
    val maskedPan: String,
    val imageUrl: String?,
)
