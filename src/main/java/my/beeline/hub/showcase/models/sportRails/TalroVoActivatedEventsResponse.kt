/*
 * Gson model of one activated-event record: a userCtn, two command strings, a translation link,
 * two timestamps kept as strings, a language and a sent flag.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

/**
 * Unlike the sibling models, every field here is declared non-nullable.
 */
data class TalroVoActivatedEventsResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("userCtn") val userCtn: String,
    @SerializedName("firstCommand") val firstCommand: String,
    @SerializedName("secondCommand") val secondCommand: String,
    @SerializedName("translationLink") val translationLink: String,
    @SerializedName("createdTime") val createdTime: String,
    @SerializedName("eventDateTime") val eventDateTime: String,
    @SerializedName("language") val language: String,
    @SerializedName("sent") val sent: Boolean
)
