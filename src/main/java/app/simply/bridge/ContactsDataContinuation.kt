/*
 * Loads the session's contacts with phones, serializes them to JSON with the activity's Gson, and
 * passes that string to the permission callback's result as success.
 */
package app.simply.bridge

import my.beeline.hub.feature.simply.SimplyFlutterActivity

class ContactsDataContinuation(
    private val activity: SimplyFlutterActivity,
    private val callback: SimplyFlutterActivity.PermissionCallback
) {
    suspend operator fun invoke() {
        val gson = activity.gson
        val contacts = activity.session.loadContactsWithPhones()
        val simplifiedContacts = gson.toJson(contacts)!!
        callback.result.success(simplifiedContacts)
    }
}
