/*
 * Navigation screen that opens ElectronicQueueActivity through an intent. It names itself by its
 * fully qualified class name and supplies no fragment, returning null.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen
import my.beeline.hub.feature.electronicqueue.ElectronicQueueActivity

class ElectronicQueueScreen : Screen {
    override fun getScreenName(): String = ElectronicQueueScreen::class.java.name

    override fun createIntent(context: Context): Intent {
        return Intent(context, ElectronicQueueActivity::class.java)
    }

    override fun createFragment(fragmentManager: FragmentFactory): Fragment? = null
}
