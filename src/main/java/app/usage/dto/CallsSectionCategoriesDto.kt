package app.usage.dto

import app.annotations2.FieldAlias

/**
 * Holds both traffic and paid call categories, incoming and outgoing, home and roaming. Every key
 * is optional and stays null when absent, so readers must null-check each category.
 */
data class CallsSectionCategoriesDto(

    @field:FieldAlias("calls_traffic_out")
    val callsTrafficOut: HelperService? = null,

    @field:FieldAlias("calls_paid_out")
    val callsPaidOut: HelperService? = null,

    @field:FieldAlias("calls_roaming_in")
    val callsRoamingIn: HelperService? = null,

    @field:FieldAlias("calls_roaming_paid_in")
    val callsRoamingPaidIn: HelperService? = null,

    @field:FieldAlias("calls_traffic_in")
    val callsTrafficIn: HelperService? = null,

    @field:FieldAlias("calls_roaming_out")
    val callsRoamingOut: HelperService? = null,

    @field:FieldAlias("calls_roaming_paid_out")
    val callsRoamingPaidOut: HelperService? = null,
)
