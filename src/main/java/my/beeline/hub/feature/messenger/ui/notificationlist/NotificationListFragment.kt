package my.beeline.hub.feature.messenger.ui.notificationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme

class NotificationListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The screen gets its own theme wrapper because the fragment hosts Compose content outside
        // any parent theme.
        return fragmentComposeView {
            InitiumTheme {
                NotificationListScreen()
            }
        }
    }

    companion object {
        /**
         * Each read returns a new fragment instance rather than a shared one.
         */
        val newInstance: Fragment get() = NotificationListFragment()
    }
}
