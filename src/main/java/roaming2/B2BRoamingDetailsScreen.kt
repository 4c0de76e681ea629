/*
 * Wraps a country code and product id as a navigation screen that builds the B2B roaming details
 * activity intent.
 */
package roaming2

import android.content.Context
import android.content.Intent

import navigation4.Screen

import my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsActivity

class B2BRoamingDetailsScreen(
    private val countryCode: String,
    private val productId: String
) : Screen {
    override fun createIntent(context: Context): Intent {
        return B2BRoamingDetailsActivity.createIntent(
            context,
            countryCode,
            productId
        )
    }

    /**
     * Returns the class name, so every instance reports the same name whatever its arguments.
     */
    override fun getScreenName(): String = B2BRoamingDetailsScreen::class.java.name
}
