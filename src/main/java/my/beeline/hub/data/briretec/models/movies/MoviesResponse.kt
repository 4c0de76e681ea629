/*
 * Bundles a list of movies with optional category info and a details action.
 */
package my.beeline.hub.data.briretec.models.movies

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

/**
 * Omitting movies at construction gives an empty list rather than null.
 */
data class MoviesResponse(
    val categoryInfo: CategoryInfo?,
    val detailsAction: DetailsAction?,
    val movies: List<MovieDto> = emptyList(),
)
