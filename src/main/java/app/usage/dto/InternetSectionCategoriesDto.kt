/*
 * Gson target for internet usage categories, one nullable category DTO per snake_case key.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName

/**
 * internet_paid and internet_roaming_paid are shared with BalanceSectionCategoriesDto, while
 * internet_traffic and internet_roaming occur only here.
 */
data class InternetSectionCategoriesDto(

    @field:SerializedName("internet_traffic")
    val internetTraffic: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("internet_paid")
    val internetPaid: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("internet_roaming")
    val internetRoaming: B2BSectionCategoryDataDto? = null,

    @field:SerializedName("internet_roaming_paid")
    val internetRoamingPaid: B2BSectionCategoryDataDto? = null,
)
