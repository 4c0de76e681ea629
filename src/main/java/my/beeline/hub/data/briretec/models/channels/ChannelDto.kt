package my.beeline.hub.data.briretec.models.channels

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Only programmes has a default; all other fields may be null.
 */
data class ChannelDto(
    @FieldAlias("id")
    val id: String?,
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("iconUrl")
    val iconUrl: String?,
    @FieldAlias("playNowImageUrl")
    val playNowImageUrl: String?,
    @FieldAlias("briretecChannelUrl")
    val briretecChannelUrl: String?,
    @FieldAlias("programmes")
    val programmes: List<ChannelProgramDto> = listOf()
)
