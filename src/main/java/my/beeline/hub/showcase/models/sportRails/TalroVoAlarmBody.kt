package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

data class TalroVoAlarmBody(@FieldAlias("userCtn") val userCtn: String,
                              @FieldAlias("firstCommand") val firstCommand: String,
                              @FieldAlias("secondCommand") val secondCommand: String,
                              @FieldAlias("translationLink") val translationLink: String,
                              @FieldAlias("eventDateTime") val eventDateTime: Long)
