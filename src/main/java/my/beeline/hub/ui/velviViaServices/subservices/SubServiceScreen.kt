/*
 * Navigation screen that wraps a CatalogItem. createIntent forwards it to
 * SubServicesIntentBuilder, and the class name serves as the screen name.
 */
package my.beeline.hub.ui.velviViaServices.subservices

import android.content.Context
import android.content.Intent
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import navigation4.Screen

class SubServiceScreen(
    val item: CatalogItem
) : Screen {
    override fun createIntent(context: Context): Intent {
        return DorteDorSubServicesActivity.SubServicesIntentBuilder.newIntent(context, item)
    }

    override fun getScreenName() = SubServiceScreen::class.java.name
}
