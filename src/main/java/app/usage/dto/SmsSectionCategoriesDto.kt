package app.usage.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * The same four-way traffic/paid and home/roaming split as internet. Missing keys stay null.
 */
data class SmsSectionCategoriesDto(

    @field:FieldAlias("sms_traffic")
    val smsTraffic: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("sms_paid")
    val smsPaid: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("sms_roaming")
    val smsRoaming: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("sms_roaming_paid")
    val smsRoamingPaid: B2BSectionCategoryDataDto? = null,
)
