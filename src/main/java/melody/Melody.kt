/*
 * Holds display data for one melody: id, title, artist and image URL.
 */
package melody

data class Melody(
    val id: String,
    val title: String,
    val artist: String,
    val imageUrl: String,
)
