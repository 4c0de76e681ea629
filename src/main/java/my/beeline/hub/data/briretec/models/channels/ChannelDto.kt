package my.beeline.hub.data.briretec.models.channels

import app.annotations2.FieldAlias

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
