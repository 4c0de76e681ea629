/*
 * One melody entry; HitterMapper sets imageUrl to an empty string when the response has none.
 */
package my.beeline.hub.hitter.models.melodies

data class Melody(
    val id: String,
    val title: String,
    val artist: String,
    val imageUrl: String
)
