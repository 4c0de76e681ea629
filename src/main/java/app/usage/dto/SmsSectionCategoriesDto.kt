/*
 * Gson target for SMS usage categories, each a nullable category DTO bound by its snake_case key.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName

/**
 * sms_paid and sms_roaming_paid also appear in BalanceSectionCategoriesDto, while sms_traffic and
 * sms_roaming occur only here.
 */
data class SmsSectionCategoriesDto(

    @field:SerializedName("sms_traffic")
    val smsTraffic: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("sms_paid")
    val smsPaid: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("sms_roaming")
    val smsRoaming: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("sms_roaming_paid")
    val smsRoamingPaid: B2BSectionCategoryDataDto? = null,
)
