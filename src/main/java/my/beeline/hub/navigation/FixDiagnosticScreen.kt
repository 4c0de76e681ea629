/*
 * Wraps SyriTroFacade's intent as a Screen, and the facade receives startDiagnostic as its only
 * input.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.dynamic_feature.SyriTroFacade

class FixDiagnosticScreen(
    private val startDiagnostic: Boolean = false
) : Screen() {

    /**
     * The context is not used, and startDiagnostic defaults to false.
     */
    override fun getActivityIntent(context: Context): Intent =
        SyriTroFacade.getIntent(startDiagnostic)
}
