/*
 * Opens FmcPricePlanConstructorActivity through its intent factory. The screen holds no fields, so
 * the context is the only argument.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.weldetec.constructor.fmc.FmcPricePlanConstructorActivity

class FmcPricePlanConstructorScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent =
        FmcPricePlanConstructorActivity.getIntent(context)
}
