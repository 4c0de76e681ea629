/*
 * Gson shape of a category total; value, unit and valueText each read the same-named JSON key.
 */
package app.usage.dto

import com.google.gson.annotations.SerializedName

data class B2BSectionCategoryTotalDto(
    @SerializedName("value")
    val value: Double?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("valueText")
    val valueText: String?
)
