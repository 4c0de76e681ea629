/*
 * Gson body returned by both channel endpoints: optional category info and details action plus the
 * list of channels.
 */
package my.beeline.hub.data.briretec.models.channels

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

data class ChannelsResponse(
    @SerializedName("categoryInfo")
    val categoryInfo: CategoryInfo? = null,
    @SerializedName("detailsAction")
    val detailsAction: DetailsAction? = null,
    @SerializedName("channels")
    val channels: List<ChannelDto> = emptyList()
)
