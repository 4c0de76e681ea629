/*
 * Turns a raw movies response into the showcase UI model: a header built from the category title
 * and optional details action, plus the movies that carry every required field. A missing title
 * aborts the whole mapping, while an incomplete movie is only dropped.
 */
package my.beeline.hub.ui.showcase.feature.movies.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movie
import my.beeline.hub.coredata.models.showcase.ui.briretec.Movies
import my.beeline.hub.data.briretec.models.movies.MoviesResponse

object MoviesMapper {

    fun map(
        response: MoviesResponse,
        actionLink: String
    ): Movies {

        val title = response.categoryInfo?.title
        val actionName = response.detailsAction?.name

        // After this check the compiler treats title as a non-null String below.
        if (title.isNullOrEmpty()) {
            throw IllegalStateException("Movies data mapping error, title must not be empty")
        }

        // The action button shows only when the response names an action; with no name, actionText
        // is empty, yet actionLink is still the passed link.
        val header = LayoutHeader(
            title = title,
            isActionButtonExist = !actionName.isNullOrEmpty(),
            actionText = actionName.orEmpty(),
            actionLink = actionLink
        )

        val movies = response.movies.mapNotNull { movie ->
            val id = movie.id
            val name = movie.name
            val genre = movie.genre
            val certificationRating = movie.certificationRating
            val imageUrl = movie.imageUrl
            val link = movie.link
            // For example, with three movies where one has a null id and another an empty genre,
            // only one Movie is emitted.
            if (
                id == null ||
                name.isNullOrEmpty() ||
                genre.isNullOrEmpty() ||
                imageUrl.isNullOrEmpty() ||
                certificationRating.isNullOrEmpty() ||
                link.isNullOrEmpty()
            ) {
                return@mapNotNull null
            }

            Movie(
                id = id,
                title = name,
                genre = genre,
                ageLimit = certificationRating,
                imageUrl = imageUrl,
                link = link
            )
        }

        return Movies(
            header = header,
            items = movies
        )
    }
}
