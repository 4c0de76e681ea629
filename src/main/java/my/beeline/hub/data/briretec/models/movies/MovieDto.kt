/*
 * One movie list entry; every field is a nullable string, including the link and image URL.
 */
package my.beeline.hub.data.briretec.models.movies

data class MovieDto(
    val id: String?,
    val imageUrl: String?,
    val link: String?,
    val name: String?,
    val genre: String?,
    val productionYear: String?,
    val certificationRating: String?,
)
