package my.beeline.hub.data.hitter.models

import app.annotations2.b_2

/**
 * The picture, melody count and preview pictures are all nullable and may be absent independently.
 */
data class PlaylistResponse(
    @b_2("id") val id: Long?,
    @b_2("title") val title: String?,
    @b_2("pictureUrl") val imageUrl: String?,
    @b_2("melodiesCount") val melodiesCount: Int?,
    @b_2("previewPictures") val previewPictures: List<String>?,
)
