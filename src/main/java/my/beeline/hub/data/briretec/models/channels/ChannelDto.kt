package my.beeline.hub.data.briretec.models.channels

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only programmes defaults to a non-null value; all other fields may be null.
 */
data class ChannelDto(
    @FieldAlias("id")
    val id: String? = null,
    @FieldAlias("title")
    val title: String? = null,
    @FieldAlias("iconUrl")
    val iconUrl: String? = null,
    @FieldAlias("playNowImageUrl")
    val playNowImageUrl: String? = null,
    @FieldAlias("briretecChannelUrl")
    val briretecChannelUrl: String? = null,
    @FieldAlias("programmes")
    val programmes: List<ChannelProgramDto> = listOf()
)
