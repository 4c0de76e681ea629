/*
 * Holds one offered price plan as ready-to-show text values, together with off-net minute items,
 * social media icons and whether the plan is selected.
 */
package app.fmc.constructor

import my.beeline.hub.data.models.weldetec.constructor.Item

/**
 * Only discount and msisdnPosition may be null, and no field has a default.
 */
data class AvailableFmcPricePlan(
    val id: Int,
    val soc: String,
    val title: String,
    val internetAmount: String,
    val internetAmountWithUnit: String,
    val onNetMinute: String,
    val offNetMinute: List<Item>,
    val offNetMinuteWithUnit: String,
    val brireTecFree: String,
    val socialMediaAvailable: String,
    val unit: String,
    val cost: String,
    val socialMediaIcon: List<String>,
    val isSocialMediaUnlimitedAvailable: Boolean,
    val discount: String?,
    val msisdnPosition: Int?,
    val isSelected: Boolean,
    val smsFree: String,
)
