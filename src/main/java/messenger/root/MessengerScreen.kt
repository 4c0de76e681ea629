/*
 * Describes the messenger as a navigation Screen that opens only as a fragment.
 */
package messenger.root

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import navigation4.Screen

class MessengerScreen : Screen {
    /**
     * fragmentFactory is unused; the fragment comes from MessengerFragment.newInstance.
     */
    override fun createFragment(fragmentFactory: FragmentFactory): Fragment =
        my.beeline.hub.feature.messenger.ui.root.MessengerFragment.newInstance

    override fun createIntent(context: Context): Intent? {
        super.createIntent(context)
        // The default result is discarded and null is returned, so no intent is offered.
        return null
    }

    /**
     * The screen name is the fully qualified class name.
     */
    override fun getScreenName(): String = MessengerScreen::class.java.name
}
