/*
 * Gson model for a set of playlists: its JSON "content" array becomes the playlists list,
 * alongside optional category info and a details action.
 */
package my.beeline.hub.data.hitter.models

import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction
import com.google.gson.annotations.SerializedName

data class PlaylistsResponse(
    @SerializedName("categoryInfo") val categoryInfo: CategoryInfo?,
    @SerializedName("detailsAction") val detailsAction: DetailsAction?,
    @SerializedName("content") val playlists: List<PlaylistResponse> = emptyList(),
)
