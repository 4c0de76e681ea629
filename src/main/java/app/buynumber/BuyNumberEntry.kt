/*
 * Opens BuyNumberActivity by explicit intent and reports this class's fully qualified name as its
 * screen name.
 */
package app.buynumber

import android.content.Context
import android.content.Intent
import my.beeline.hub.feature.buynumber.BuyNumberActivity
import navigation4.Screen

class BuyNumberEntry : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, BuyNumberActivity::class.java)
    }

    override fun getScreenName(): String {
        return javaClass.name
    }
}
