/*
 * Opens FuturePricePlanActivity through its intent factory, passing only the context because the
 * screen holds no fields.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.main.offers.priceplan.future.FuturePricePlanActivity

class FuturePricePlanScreen : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return FuturePricePlanActivity.getIntent(context)
    }
}
