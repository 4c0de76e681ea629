/*
 * Describes a selectable TV channel card; it overrides BaseCard's id, value, unit and selected
 * fields and adds service, price and trial details.
 */
package app.fmc.constructor

import my.beeline.hub.ui.weldetec.constructor.fmc.BaseCard

data class TvChannel(
    override val id: Int,
    override val value: String,
    override val unit: String,
    override val selected: Boolean,
    val soc: String,
    val socType: String,
    val channelCount: Int,
    val priceValue: Double,
    val priceText: String,
    val isBrireTecPlus: Boolean,
    val isTrial: Boolean,
    val url: String
) : BaseCard()
