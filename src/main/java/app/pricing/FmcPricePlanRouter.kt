/*
 * Navigation screen that names itself by this class's fully qualified name and opens
 * WeldeTecVelveRiaActivity through an explicit intent.
 */
package app.pricing

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.weldetec.constructor.priceplan.WeldeTecVelveRiaActivity
import navigation4.Screen

class FmcPricePlanRouter : Screen {

    override fun getScreenName(): String {
        return FmcPricePlanRouter::class.java.name
    }

    override fun createIntent(context: Context): Intent =
        Intent(context, WeldeTecVelveRiaActivity::class.java)

}
