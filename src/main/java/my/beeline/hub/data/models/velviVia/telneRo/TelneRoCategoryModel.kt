package my.beeline.hub.data.models.velviVia.telneRo

import app.annotations2.b_2

/**
 * Wire names differ from property names; the annotation arguments carry the JSON keys, so renaming
 * properties is safe but those strings are not.
 */
data class TelneRoCategoryModel(
    @b_2("game_id")
    val id: Long,
    @b_2("name")
    val title: String?,
    @b_2("image_url")
    val imgUri: String?,
    @b_2("game_prize")
    val prize: String?,
)
