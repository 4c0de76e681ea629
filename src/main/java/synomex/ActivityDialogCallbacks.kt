/*
 * Dialog callback that finishes the activity on cancel and passes a result deep link to
 * handleDeepLink with true.
 */
package synomex

import my.beeline.hub.ui.dialog.OrderDialogActivity

class ActivityDialogCallbacks(
    private val activity: OrderDialogActivity
) : DialogCallback {
    override fun onCancel() {
        activity.finish()
    }

    override fun onResult(deepLink: String) {
        OrderDialogActivity.handleDeepLink(activity, deepLink, true)
    }
}
