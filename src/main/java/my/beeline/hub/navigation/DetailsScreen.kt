package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

import my.beeline.hub.ui.main.detailz.DetailsActivity

/**
 * Opens the expense details activity; takes no arguments.
 */
class DetailsScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent = Intent(context, DetailsActivity::class.java)
}
