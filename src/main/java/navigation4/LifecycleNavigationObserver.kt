/*
 * Ties navigation to the activity lifecycle: on resume a new Navigator over the content view is
 * bound to the injected session, and on pause it is unbound so commands queue until the next
 * resume.
 */
package navigation4

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LifecycleNavigationObserver(val activity: AppCompatActivity) : DefaultLifecycleObserver, KoinComponent {

    private val navigatorHolderLazy: Lazy<ChatSession> = inject()


    override fun onPause(owner: LifecycleOwner) {
        navigatorHolderLazy.value.unbind()
    }

    override fun onResume(owner: LifecycleOwner) {
        navigatorHolderLazy.value.bind(
            Navigator(
                activity,
                android.R.id.content,
            )
        )
    }
}
