package app.fmc.constructor

import options.ButtonSettings

/**
 * Set-top box option; passes 8 to ButtonSettings and starts unselected.
 */
data class AvailableStb(
    val id: Int,
    override val value: String,
    override val unit: String,
    override val selected: Boolean = false,
    val price: Price
) : ButtonSettings(8)
