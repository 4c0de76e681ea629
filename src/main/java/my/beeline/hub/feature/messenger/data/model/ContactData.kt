/*
 * Wraps the list of live contacts that sits under the JSON key liveContacts.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactData(
    @Json(name = "liveContacts")
    val liveContacts: List<LiveContact>,
)
