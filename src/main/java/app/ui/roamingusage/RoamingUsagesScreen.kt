/*
 * Navigation target that opens RoamingUsagesActivity with the caller's title passed as the "title"
 * string extra; it supplies no fragment and names itself by its fully qualified class name.
 */
package app.ui.roamingusage

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.ui.main.dashboard.roaming.usages.RoamingUsagesActivity
import navigation4.Screen

class RoamingUsagesScreen(val title: String) : Screen {

    override fun createIntent(context: Context): Intent {
        return Intent(context, RoamingUsagesActivity::class.java).apply {
            putExtra("title", title)
        }
    }

    override fun createFragment(fragmentFactory: FragmentFactory): Fragment? = null
    override fun getScreenName(): String = RoamingUsagesScreen::class.java.name
}
