/*
 * Gson fills these fields from the JSON keys id, title, weight and imageUrl; a key absent from the
 * JSON leaves its field null.
 */
package my.beeline.hub.data.models.beeline_pay.category

import com.google.gson.annotations.SerializedName

data class CategoryResponse(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("imageUrl")
    val imageUrl: String?
)
