package my.beeline.hub.data.hitter.models

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import app.annotations2.b_2

/**
 * The playlists list defaults to empty, while the category info and details action may be null.
 */
data class PlaylistsResponse(
    @b_2("categoryInfo") val categoryInfo: CategoryInfo?,
    @b_2("detailsAction") val detailsAction: DetailsAction?,
    @b_2("content") val playlists: List<PlaylistResponse> = emptyList(),
)
