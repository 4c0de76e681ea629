/*
 * Forwards resume and pause of the lifecycle it observes to Adjust.onResume and Adjust.onPause,
 * after the default handlers run.
 */
package analytics3

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.adjust.sdk.Adjust

class AdjustLifecycleObserver : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Adjust.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Adjust.onPause()
    }
}
