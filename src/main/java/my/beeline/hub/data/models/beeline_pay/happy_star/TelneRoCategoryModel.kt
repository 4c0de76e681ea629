/*
 * Gson maps the snake_case JSON keys game_id, name, image_url and game_prize onto properties with
 * different names.
 */
package my.beeline.hub.data.models.beeline_pay.happy_star

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable, and the prize is kept as text rather than a number.
 */
data class TelneRoCategoryModel(
    @SerializedName("game_id") val id: Long,
    @SerializedName("name") val title: String?,
    @SerializedName("image_url") val imgUri: String?,
    @SerializedName("game_prize") val prize: String?
)
