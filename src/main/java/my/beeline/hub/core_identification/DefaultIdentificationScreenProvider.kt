/*
 * Exposes IdentificationActivity to the rest of the app, both as a navigation screen and as a
 * launch through a result launcher; both routes pass true and so start the "simply" graph.
 */
package my.beeline.hub.core_identification

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import my.beeline.hub.navigation.BeeActivityScreen

class DefaultIdentificationScreenProvider : IdentificationScreenProvider {
    override val newIdentificationScreen: BeeActivityScreen
        get() = BeeActivityScreen { IdentificationActivity.getIntent(true, it) }

    override fun startIdentification(launcher: ActivityResultLauncher<Intent>, context: Context) {
        launcher.launch(IdentificationActivity.getIntent(true, context))
    }
}
