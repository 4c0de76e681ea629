package app.fmc.constructor

import app.navigation4.ButtonSettings

data class TvChannel(
    val id: Int,
    internal val value: String,
    internal val unit: String,
    internal val selected: Boolean,
    val soc: String,
    val socType: String,
    val channelCount: Int,
    val priceValue: Double,
    val priceText: String,
    val isBrireTecPlus: Boolean,
    val isTrial: Boolean,
    val url: String
) : ButtonSettings(8) {

    /**
     * Selection, unit and value stay private and are exposed only through these ButtonSettings
     * overrides.
     */
    override fun isSelected(): Boolean = selected

    override fun getUnit(): String = unit

    override fun getValue(): String = value
}
