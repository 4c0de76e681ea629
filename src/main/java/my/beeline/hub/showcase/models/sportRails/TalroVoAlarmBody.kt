package my.beeline.hub.showcase.models.sportRails

import app.annotations2.FieldAlias

data class TalroVoAlarmBody(@FieldAlias("userCtn") val userCtn: String,
                              @FieldAlias("firstCommand") val firstCommand: String,
                              @FieldAlias("secondCommand") val secondCommand: String,
                              @FieldAlias("translationLink") val translationLink: String,
                              @FieldAlias("eventDateTime") val eventDateTime: Long)
