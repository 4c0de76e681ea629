/*
 * Value for one playlist; melodiesCount and link have defaults, so callers need only id, title and
 * imageUrl.
 */
package my.beeline.hub.coredata.models.showcase.ui.hitter

data class Playlist(
    val id: String,
    val title: String,
    val imageUrl: String,
    val melodiesCount: Int = 0,
    val link: String = ""
)
