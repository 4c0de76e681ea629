package app.usage.dto

import app.annotations2.FieldAlias

/**
 * Each property binds to the snake_case key named in its FieldAlias, so renaming a property is
 * safe but changing an alias string changes which key is read. Absent keys leave null.
 */
data class BalanceSectionCategoriesDto(

    @field:FieldAlias("calls_paid_out")
    val callsPaidOut: HelperService? = null,

    @field:FieldAlias("calls_roaming_paid_in")
    val callsRoamingPaidIn: HelperService? = null,

    @field:FieldAlias("calls_roaming_paid_out")
    val callsRoamingPaidOut: HelperService? = null,

    @field:FieldAlias("sms_paid")
    val smsPaid: HelperService? = null,

    @field:FieldAlias("sms_roaming_paid")
    val smsRoamingPaid: HelperService? = null,

    @field:FieldAlias("internet_paid")
    val internetPaid: HelperService? = null,

    @field:FieldAlias("internet_roaming_paid")
    val internetRoamingPaid: HelperService? = null,
)
