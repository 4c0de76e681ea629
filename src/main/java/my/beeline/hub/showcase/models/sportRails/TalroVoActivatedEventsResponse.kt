package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Unlike the other models, every field is non-null, so a payload missing any key will not map.
 */
data class TalroVoActivatedEventsResponse(
    @FieldAlias("id") val id: Int,
    @FieldAlias("userCtn") val userCtn: String,
    @FieldAlias("firstCommand") val firstCommand: String,
    @FieldAlias("secondCommand") val secondCommand: String,
    @FieldAlias("translationLink") val translationLink: String,
    @FieldAlias("createdTime") val createdTime: String,
    @FieldAlias("eventDateTime") val eventDateTime: String,
    @FieldAlias("language") val language: String,
    @FieldAlias("sent") val sent: Boolean
)
