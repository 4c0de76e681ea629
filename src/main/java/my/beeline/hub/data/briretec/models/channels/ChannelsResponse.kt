package my.beeline.hub.data.briretec.models.channels

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.showcase.response.CategoryInfo
import my.beeline.hub.coredata.models.showcase.response.DetailsAction

/**
 * If channels is missing from the JSON it defaults to an empty list, not null.
 */
data class ChannelsResponse(
    @FieldAlias("categoryInfo")
    val categoryInfo: CategoryInfo? = null,
    @FieldAlias("detailsAction")
    val detailsAction: DetailsAction? = null,
    @FieldAlias("channels")
    val channels: List<ChannelDto> = emptyList()
)
