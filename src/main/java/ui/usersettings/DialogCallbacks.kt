/*
 * Routes dialog outcomes to the host activity: cancel or the close deep link finishes it, and any
 * other deep link navigates.
 */
package ui.usersettings

import synomex.DialogCallback
import my.beeline.hub.navigation.DeepLinkScreen
import my.beeline.hub.ui.dialog.user_settings.UserSettingsDialogActivity

class DialogCallbacks(val activity: UserSettingsDialogActivity) : DialogCallback {

    override fun onCancel() {
        activity.finish()
    }

    override fun onResult(deepLink: String) {
        // Exact match, so this link never reaches the router.
        if (deepLink == "/local/close") {
            activity.finish()
            return
        }
        activity.router.navigateTo(DeepLinkScreen(deepLink, null))
    }

}
