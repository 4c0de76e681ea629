package my.beeline.hub.data.hitter.models

import app.annotations2.b_2

/**
 * Every field is nullable, so callers must handle melodies missing any of id, title, artist or
 * picture.
 */
data class MelodyDto(
    @b_2("melodyId") val id: String?,
    @b_2("title") val title: String?,
    @b_2("artistTitle") val artist: String?,
    @b_2("pictureUrl") val imageUrl: String?,
)
