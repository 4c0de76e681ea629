/*
 * Holds one movie's detail fields, all nullable strings, so year and rating stay text and any
 * missing value is null.
 */
package my.beeline.hub.data.briretec.models.movies

data class MovieDetailDto(
    val id: String?,
    val name: String?,
    val genre: String?,
    val productionYear: String?,
    val certificationRating: String?,
    val externalCatalog: String?,
    val description: String?,
    val productionCountries: String?,
    val kinopoiskId: String?,
    val imageUrl: String?,
)
