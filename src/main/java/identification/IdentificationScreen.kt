/*
 * Navigation screen that opens IdentificationActivity, passing the action string and the
 * new-process flag as intent extras.
 */
package identification

import android.content.Context
import android.content.Intent
import my.beeline.hub.core_identification.IdentificationActivity
import navigation4.Screen

class IdentificationScreen(val action: String, val newProcess: Boolean) : Screen {
    /**
     * The screen name is this class's fully qualified name, the same for every instance.
     */
    override fun getScreenName() = IdentificationScreen::class.java.name

    override fun createIntent(context: Context): Intent =
        Intent(context, IdentificationActivity::class.java).apply {
            putExtra("NEW_IDENTIFICATION_PROCESS", newProcess)
            putExtra("IDENTIFICATION_ACTION", action)
        }
}
