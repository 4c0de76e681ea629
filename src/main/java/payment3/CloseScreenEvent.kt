/*
 * Builds an Intent that launches SyriTroActivity with a boolean startDiagnostic flag;
 * getScreenName returns this class's qualified name for the navigation layer.
 */
package payment3

import android.content.Context
import android.content.Intent
import app.config3.OdpConfig
import navigation4.Screen

class CloseScreenEvent(val startDiagnostic: Boolean) : Screen {

    companion object {
        private const val START_DIAGNOSTIC = "startDiagnostic"
    }

    override fun getScreenName(): String =
        CloseScreenEvent::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent().apply {
            putExtra(START_DIAGNOSTIC, startDiagnostic)
            // The activity is addressed by a string, so renaming or moving it breaks only when the
            // Intent is started, not at compile time.
            setClassName(
                OdpConfig.applicationId,
                "my.beeline.android.syritro.ui.SyriTroActivity"
            )
        }
    }
}
