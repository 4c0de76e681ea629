package app.usage.dto

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Each property binds to the snake_case key named in its FieldAlias, so renaming a property is
 * safe but changing an alias string changes which key is read. Absent keys leave null.
 */
data class BalanceSectionCategoriesDto(

    @field:FieldAlias("calls_paid_out")
    val callsPaidOut: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("calls_roaming_paid_in")
    val callsRoamingPaidIn: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("calls_roaming_paid_out")
    val callsRoamingPaidOut: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("sms_paid")
    val smsPaid: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("sms_roaming_paid")
    val smsRoamingPaid: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("internet_paid")
    val internetPaid: B2BSectionCategoryDataDto? = null,

    @field:FieldAlias("internet_roaming_paid")
    val internetRoamingPaid: B2BSectionCategoryDataDto? = null,
)
