/*
 * Maps a category JSON object with id, title, weight and imageUrl, and any field may be null.
 */
package my.beeline.hub.data.models.velviVia.category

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
