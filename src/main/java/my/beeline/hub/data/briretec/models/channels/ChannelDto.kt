package my.beeline.hub.data.briretec.models.channels

import com.google.gson.annotations.SerializedName

/**
 * Only programmes defaults to a non-null value; all other fields may be null.
 */
data class ChannelDto(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("iconUrl")
    val iconUrl: String? = null,
    @SerializedName("playNowImageUrl")
    val playNowImageUrl: String? = null,
    @SerializedName("briretecChannelUrl")
    val briretecChannelUrl: String? = null,
    @SerializedName("programmes")
    val programmes: List<ChannelProgramDto> = listOf()
)
