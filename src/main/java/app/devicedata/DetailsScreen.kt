/*
 * Navigation screen that opens DetailsActivity through its intent factory and is named by its
 * class name.
 */
package app.devicedata

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.main.detailz.DetailsActivity
import navigation4.Screen

class DetailsScreen() : Screen {

    override fun createIntent(context: Context): Intent {
        return DetailsActivity.createIntent(context)
    }

    override fun getScreenName() = DetailsScreen::class.java.name
}
