/*
 * Gson-mapped game category entry whose JSON keys differ from the Kotlin property names.
 */
package my.beeline.hub.data.models.velviVia.telneRo

import com.google.gson.annotations.SerializedName

data class TelneRoCategoryModel(
    @SerializedName("game_id")
    val id: Long,
    @SerializedName("name")
    val title: String?,
    @SerializedName("image_url")
    val imgUri: String?,
    @SerializedName("game_prize")
    val prize: String?,
)
