/*
 * A navigation Screen whose intent is the one built by TransfersActivity.createIntent.
 */
package app.transfers

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.velviViaServices.transfers.TransfersActivity
import navigation4.Screen

class TransfersScreen : Screen {
    override fun createIntent(context: Context): Intent = TransfersActivity.createIntent(context)
}
