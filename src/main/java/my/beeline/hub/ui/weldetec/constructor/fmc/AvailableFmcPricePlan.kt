/*
 * Holds one offered price plan, with amounts, minutes and cost kept as strings.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

/**
 * Defaults come from earlier parameters: a non-empty icon list sets
 * isSocialMediaUnlimitedAvailable, and only id 0 starts selected.
 */
data class AvailableFmcPricePlan(
    val id: Int,
    val soc: String,
    val title: String,
    val internetAmount: String,
    val internetAmountWithUnit: String,
    val onNetMinute: String,
    val offNetMinute: String,
    val offNetMinuteWithUnit: String,
    val brireTecFree: String,
    val socialMediaAvailable: String,
    val unit: String,
    val cost: String,
    val socialMediaIcon: List<String> = listOf(),
    val isSocialMediaUnlimitedAvailable: Boolean = socialMediaIcon.isNotEmpty(),
    val discount: String? = null,
    val msisdnPosition: Int? = null,
    val isSelected: Boolean = id == 0
)
