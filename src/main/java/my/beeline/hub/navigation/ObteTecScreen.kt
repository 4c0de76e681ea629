/*
 * Builds an explicit intent that targets LSFlowActivity directly, with no extras and no factory
 * method.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.features.obtetec.ui.LSFlowActivity

class ObteTecScreen : Screen() {

    override fun getActivityIntent(context: Context) =
        Intent(context, LSFlowActivity::class.java)
}
