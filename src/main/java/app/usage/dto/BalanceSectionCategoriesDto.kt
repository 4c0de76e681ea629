package app.usage.dto

import com.google.gson.annotations.SerializedName

/**
 * Each property binds to the snake_case key named in its SerializedName, so renaming a property is
 * safe but changing an alias string changes which key is read. Absent keys leave null.
 */
data class BalanceSectionCategoriesDto(

    @field:SerializedName("calls_paid_out")
    val callsPaidOut: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_roaming_paid_in")
    val callsRoamingPaidIn: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_roaming_paid_out")
    val callsRoamingPaidOut: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("sms_paid")
    val smsPaid: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("sms_roaming_paid")
    val smsRoamingPaid: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("internet_paid")
    val internetPaid: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("internet_roaming_paid")
    val internetRoamingPaid: B2BSectionCategoryDataDto? = null,
)
