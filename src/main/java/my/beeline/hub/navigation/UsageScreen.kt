/*
 * Navigation target that forwards its balance category string to PricePlanUsagesActivity.getIntent
 * together with the context.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import my.beeline.hub.ui.usages.PricePlanUsagesActivity

@StabilityInferred(parameters = 1)
class UsageScreen(val balanceCategory: String) : Screen() {

    override fun getActivityIntent(context: Context): Intent {
        return PricePlanUsagesActivity.getIntent(context, balanceCategory)
    }
}
