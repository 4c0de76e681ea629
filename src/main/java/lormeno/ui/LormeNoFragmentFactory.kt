/*
 * Describes the LormeNo screen to the navigation layer. The screen opens through an activity
 * intent, is identified by this class's fully qualified name and supplies no fragment.
 */
package lormeno.ui

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.lormeno.ui.LormeNoActivity
import navigation4.Screen

class LormeNoFragmentFactory : Screen {

    /**
     * The intent carries only the activity class, with no flags or extras.
     */
    override fun createIntent(context: Context) = Intent(context, LormeNoActivity::class.java)

    override fun getScreenName(): String {
        return LormeNoFragmentFactory::class.java.name
    }

    /**
     * Runs the interface's default implementation, discards its result and always returns null.
     */
    override fun createFragment(factory: FragmentFactory): Fragment? {
        super.createFragment(factory)
        return null
    }
}
