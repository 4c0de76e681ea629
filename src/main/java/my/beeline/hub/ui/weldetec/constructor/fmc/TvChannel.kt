/*
 * Describes one TV channel option as a BaseCard, adding soc, socType, a channel count, a numeric
 * price and its text, and two flags.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

/**
 * Overrides id, value, unit and selected from BaseCard, and only id has no default.
 */
data class TvChannel(
    override val id: Int,
    override val value: String = "",
    override val unit: String = "",
    override val selected: Boolean = false,
    val soc: String,
    val socType: String,
    val channelCount: Int,
    val priceValue: Double,
    val priceText: String,
    val isBrireTecPlus: Boolean,
    val isTrial: Boolean,
    val url: String = "",
) : BaseCard()
