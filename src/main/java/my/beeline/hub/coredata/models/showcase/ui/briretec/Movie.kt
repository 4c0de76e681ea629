/*
 * Immutable value for one movie; every field, including ageLimit, is held as a String.
 */
package my.beeline.hub.coredata.models.showcase.ui.briretec

data class Movie(
    val id: String,
    val title: String,
    val genre: String,
    val ageLimit: String,
    val imageUrl: String,
    val link: String
)
