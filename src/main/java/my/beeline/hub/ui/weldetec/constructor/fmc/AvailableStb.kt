/*
 * A card carrying a Price, with empty text and unselected by default.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class AvailableStb(
    override val id: Int,
    override val value: String = "",
    override val unit: String = "",
    override val selected: Boolean = false,
    val price: Price
) : BaseCard()
