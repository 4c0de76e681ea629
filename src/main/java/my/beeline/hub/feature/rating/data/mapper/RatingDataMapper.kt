/*
 * Builds the domain RatingData from a rating response DTO, taking the active flag and display mode
 * from the DTO's helpers and keeping only comments with both an id and a text.
 */
package my.beeline.hub.feature.rating.data.mapper

import my.beeline.hub.feature.rating.api.models.QuickComment
import my.beeline.hub.feature.rating.api.models.RatingData
import my.beeline.hub.feature.rating.data.models.RatingDataDto

object RatingDataMapper {
    fun map(response: RatingDataDto): RatingData {
        val isServiceInBase = response.checkStatus()
        val ratingDisplayMode = response.ratingDisplayMode
        // Null entries and entries without id or text are skipped
        val quickCommentsList = response.commentsList?.takeIf { list -> list.isNotEmpty() }?.mapNotNull {
            QuickComment(
                id = it?.id ?: return@mapNotNull null,
                comment = it.comment ?: return@mapNotNull null
            )
        } ?: error("Rating data mapping error, comments must not be empty")

        return RatingData(
            isActive = isServiceInBase,
            displayMode = ratingDisplayMode,
            quickComment = quickCommentsList
        )
    }
}
