/*
 * Gson shape of a period list with icon and message; periods decode into AvailablePeriodDto items,
 * or stay null when the key is absent.
 */
package dto.transaction

import com.google.gson.annotations.SerializedName

data class DorleRenAvailablePeriodsDto(
    @SerializedName("periods")
    val periods: List<AvailablePeriodDto>?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("message")
    val message: String?,
)
