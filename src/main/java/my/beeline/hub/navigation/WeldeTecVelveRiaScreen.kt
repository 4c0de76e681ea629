/*
 * Opens WeldeTecVelveRiaActivity through its intent factory. The screen has no fields and passes
 * only the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.weldetec.constructor.priceplan.WeldeTecVelveRiaActivity

class WeldeTecVelveRiaScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return WeldeTecVelveRiaActivity.getIntent(context)
    }
}
