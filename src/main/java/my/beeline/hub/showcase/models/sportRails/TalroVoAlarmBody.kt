/*
 * Holds a request body with userCtn, two command strings, a translation link and an event time,
 * serialized under the SerializedName keys.
 */
package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName

/**
 * eventDateTime is a Long, so it is sent as a JSON number.
 */
data class TalroVoAlarmBody(@SerializedName("userCtn") val userCtn: String,
                              @SerializedName("firstCommand") val firstCommand: String,
                              @SerializedName("secondCommand") val secondCommand: String,
                              @SerializedName("translationLink") val translationLink: String,
                              @SerializedName("eventDateTime") val eventDateTime: Long)
