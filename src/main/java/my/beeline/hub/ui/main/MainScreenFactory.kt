/*
 * Describes the main activity as a navigation Screen: createIntent packs the MAIN intent type id
 * and the constructor's banner flag into a bundle for MainActivity.IntentFactory, getScreenName
 * gives the class name, and createFragment supplies no fragment, returning null.
 */
package my.beeline.hub.ui.main

import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.data.MainEnums
import navigation4.Screen

class MainScreenFactory(
    private val shouldShowBanner: Boolean
) : Screen {

    override fun createIntent(context: Context): Intent {
        val bundle = bundleOf(
            "INTENT_TYPE_ID" to MainEnums.MAIN.id,
            "SHOULD_SHOW_BANNER" to shouldShowBanner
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
