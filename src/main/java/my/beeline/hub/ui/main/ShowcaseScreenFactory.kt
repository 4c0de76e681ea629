/*
 * A navigation Screen that opens MainActivity on the MAIN_SHOWCASES intent type with
 * SHOULD_SHOW_BANNER set. showBanner is a fixed true, whereas MainScreenFactory takes this flag
 * from its caller. The screen name is the class name, and createFragment returns null.
 */
package my.beeline.hub.ui.main

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.MainEnums
import navigation4.Screen

class ShowcaseScreenFactory : Screen {

    private val showBanner: Boolean = true

    override fun createIntent(context: Context): Intent {
        val bundle = bundleOf(
            "INTENT_TYPE_ID" to MainEnums.MAIN_SHOWCASES.id,
            "SHOULD_SHOW_BANNER" to showBanner
        )
        return MainActivity.IntentFactory.createIntent(context, bundle)
    }

    override fun getScreenName(): String {
        return javaClass.name
    }

    override fun createFragment(factory: FragmentFactory): Fragment? {
        return null
    }
}
