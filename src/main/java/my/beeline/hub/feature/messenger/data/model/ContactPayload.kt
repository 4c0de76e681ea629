/*
 * Carries contacts to add and to delete plus two flags, contactPermission and forceDelete; the
 * JSON adapter requires all four keys.
 */
package my.beeline.hub.feature.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContactPayload(
    @Json(name = "addContacts")
    val addContacts: List<UserContact>,
    @Json(name = "contactPermission")
    val contactPermission: Boolean,
    @Json(name = "deleteContacts")
    val deleteContacts: List<UserContact>,
    @Json(name = "forceDelete")
    val forceDelete: Boolean,
)
