/*
 * Binds navigation to an activity's lifecycle: onResume gives the Koin-provided NavigatorHolder a
 * new AppNavigator for this activity, and onPause removes it. The holder carries this activity's
 * navigator from resume until pause.
 */
package my.beeline.hub.navigation

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class NavigationObserver(
    private val activity: FragmentActivity
) : DefaultLifecycleObserver, KoinComponent {

    /**
     * The framework's root content view id.
     */
    private val containerId = android.R.id.content
    private val navigator by inject<NavigatorHolder>()

    override fun onResume(owner: LifecycleOwner) {
        navigator.setNavigator(AppNavigator(activity, containerId))
    }

    override fun onPause(owner: LifecycleOwner) {
        navigator.removeNavigator()
    }

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

}
