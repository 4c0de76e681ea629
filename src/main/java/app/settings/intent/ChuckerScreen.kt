/*
 * Screen that launches the Chucker HTTP inspector's main activity by its class name given as a
 * string, with no fragment.
 */
package app.settings.intent

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class ChuckerScreen : Screen {
    override fun getScreenName(): String = ChuckerScreen::class.java.name

    override fun createFragment(q: FragmentFactory): Fragment? = null

    override fun createIntent(context: Context): Intent {
        val intent = Intent()
        // The activity is named by a string and looked up within this app's package when the
        // Intent is started.
        intent.setClassName(context, "com.chuckerteam.chucker.internal.ui.MainActivity")
        return intent
    }
}
