package app.fmc.constructor

import my.beeline.hub.ui.weldetec.constructor.fmc.BaseCard

/**
 * Set-top box option; starts unselected.
 */
data class AvailableStb(
    override val id: Int,
    override val value: String,
    override val unit: String,
    override val selected: Boolean = false,
    val price: Price2
) : BaseCard()
