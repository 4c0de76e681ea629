/*
 * Gson model of one scheduled programme, whose title and StrDate start and end may be null.
 */
package my.beeline.hub.data.briretec.models.channels

import com.google.gson.annotations.SerializedName
import my.beeline.hub.coredata.models.StrDate

data class ChannelProgramDto(
    @SerializedName("title")
    val title: String?,
    @SerializedName("startDate")
    val startStrDate: StrDate?,
    @SerializedName("endDate")
    val endStrDate: StrDate?
)
