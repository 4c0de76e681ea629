/*
 * Screen that opens the sub-services activity for a fixed catalog item, using the mobile-payments
 * title from resources and the hard-coded id 23, built through SubServicesIntentBuilder.
 */
package my.beeline.hub.ui.velviViaServices.subservices

import android.content.Context
import android.content.Intent
import my.beeline.hub.R
import my.beeline.hub.data.models.velviVia.service.custom.CatalogItem
import navigation4.Screen

class DefaultSubServiceScreen : Screen {
    override fun createIntent(context: Context): Intent {
        val name = context.getString(R.string.mobile_payments)
        val item = CatalogItem(displayName = name, id = 23L)
        return DorteDorSubServicesActivity.SubServicesIntentBuilder.newIntent(context,item)
    }

    override fun getScreenName(): String = DefaultSubServiceScreen::class.java.name
}
