/*
 * Describes the profile screen as a navigation Screen that opens only as an activity, carrying the
 * contact in the intent extras.
 */
package app.messenger.profile

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import my.beeline.hub.feature.messenger.api.model.messages.MessengerContact
import my.beeline.hub.feature.messenger.ui.profile.MessengerProfileActivity
import my.beeline.hub.feature.messenger.ui.profile.MessengerProfileArgs
import navigation4.Screen

class ProfileScreenRoute(private val contact: MessengerContact) : Screen {
    override fun createIntent(context: Context): Intent {
        val args = MessengerProfileArgs(contact)
        val intent = Intent(context, MessengerProfileActivity::class.java)
        // Stored under the key ARGS; whatever reads these arguments must use the same key.
        intent.putExtra("ARGS", args)
        return intent
    }

    /**
     * Returns null after the super call, so this route offers no fragment and callers must use
     * createIntent.
     */
    override fun createFragment(fm: FragmentFactory): Fragment? {
        super.createFragment(fm)
        return null
    }

    override fun getScreenName(): String {
        // Gives the fully qualified name, app.messenger.profile.ProfileScreenRoute.
        return ProfileScreenRoute::class.java.name
    }
}
