package my.beeline.hub.data.briretec.models.channels

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.coredata.models.StrDate

/**
 * The JSON startDate and endDate map to StrDate fields; either one may be null.
 */
data class ChannelProgramDto(
    @FieldAlias("title")
    val title: String?,
    @FieldAlias("startDate")
    val startStrDate: StrDate?,
    @FieldAlias("endDate")
    val endStrDate: StrDate?
)
