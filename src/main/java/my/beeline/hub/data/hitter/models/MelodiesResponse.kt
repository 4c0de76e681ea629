package my.beeline.hub.data.hitter.models

import app.annotations2.b_2

/**
 * The list is non-null with no default, unlike the "content" list in PlaylistsResponse, which
 * falls back to empty.
 */
data class MelodiesResponse(
    @b_2("content") val melodies: List<MelodyDto>,
)
