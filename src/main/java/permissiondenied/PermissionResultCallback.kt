/*
 * Routes a permission result by id: when granted, id 0 makes the activity's router navigate to
 * NewChatEntry, and any other id posts an Event to the fragment's view model; denials do nothing.
 */
package permissiondenied

import my.beeline.hub.utils.Event
import my.beeline.hub.feature.messenger.ui.permissiondenied.PermissionDeniedActivity
import newchat.NewChatEntry
import result.ResultCallback

class PermissionResultCallback(
    val id: Int, val obj: Any?
) : ResultCallback {

    override fun onResult(result: Any?) {
        val isGranted = result as Boolean
        when (id) {
            0 -> if (isGranted) {
                (obj as PermissionDeniedActivity).router.navigate(NewChatEntry())
            }

            else -> if (isGranted) {
                (obj as ServiceStatusFragment).viewModel.permissionGranted.postValue(Event(Unit))
            }
        }
    }
}
