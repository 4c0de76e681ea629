/*
 * Gson-decoded form of one period; each JSON key matches its property name, and an absent key
 * leaves that property null.
 */
package dto.transaction

import com.google.gson.annotations.SerializedName

data class AvailablePeriodDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("year")
    val year: String?,
    @SerializedName("month")
    val month: String?,
    @SerializedName("isCurrent")
    val isCurrent: Boolean?,
)
