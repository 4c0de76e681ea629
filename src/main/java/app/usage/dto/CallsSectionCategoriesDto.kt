/*
 * Gson target for call usage categories, one nullable shared category DTO per snake_case key, so
 * an absent key stays null.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName

/**
 * Three keys here, calls_paid_out, calls_roaming_paid_in and calls_roaming_paid_out, also appear
 * in BalanceSectionCategoriesDto, so the same category can be read into both sections, while the
 * other four occur only here.
 */
data class CallsSectionCategoriesDto(

    @field:SerializedName("calls_traffic_out")
    val callsTrafficOut: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_paid_out")
    val callsPaidOut: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_roaming_in")
    val callsRoamingIn: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_roaming_paid_in")
    val callsRoamingPaidIn: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_traffic_in")
    val callsTrafficIn: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_roaming_out")
    val callsRoamingOut: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("calls_roaming_paid_out")
    val callsRoamingPaidOut: B2BSectionCategoryDataDto? = null,
)
