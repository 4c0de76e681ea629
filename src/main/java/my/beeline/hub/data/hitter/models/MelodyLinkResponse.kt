package my.beeline.hub.data.hitter.models

import app.annotations2.b_2

/**
 * The link may be null, so callers must check it before using it.
 */
data class MelodyLinkResponse(
    @b_2("link") val link: String?,
)
