/*
 * Hosts the notification list in a Fragment by wrapping the Compose content in a view. The
 * component is created lazily, once per fragment instance, and each onCreateView reuses it. Its
 * context is tied to this fragment and to the activity's back-press dispatcher.
 */
package my.beeline.hub.feature.messenger.ui.notificationlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.arkivanov.decompose.defaultComponentContext
import my.beeline.hub.compose.fragment.fragmentComposeView
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.messenger.ui.notificationlist.di.DefaultNotificationListComponent

class NotificationListFragment : Fragment() {

    // Created once per fragment: its context keeps the list's state across view recreation.
    private val component by lazy {
        // requireActivity throws if the fragment is detached; first access happens in
        // onCreateView, when it is attached.
        DefaultNotificationListComponent(defaultComponentContext(requireActivity().onBackPressedDispatcher))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return fragmentComposeView {
            InitiumTheme {
                // This host always shows the top bar.
                NotificationListContent(component = component, showTopBar = true)
            }
        }
    }

    companion object {
        /**
         * The getter builds a new fragment on every access rather than returning a shared one.
         */
        val newInstance: Fragment get() = NotificationListFragment()
    }
}
