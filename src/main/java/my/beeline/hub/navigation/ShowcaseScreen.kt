package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent
import my.beeline.hub.ui.main.ShowcaseScreenFactory

/**
 * Opens the main activity on the showcase tab, as the root router's ShowcaseScreenFactory does.
 */
class ShowcaseScreen : Screen() {
    override fun getActivityIntent(context: Context): Intent =
        ShowcaseScreenFactory().createIntent(context)
}
