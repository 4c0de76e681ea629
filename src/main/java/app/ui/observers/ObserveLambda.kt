/*
 * Disposable effect body that observes liveData for owner with a kind-0 SwitchObserver, copying
 * each value into state, and returns a result holding the same liveData and observer.
 */
package app.ui.observers

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import kotlin.jvm.internal.Lambda

class ObserveLambda(
    val liveData: LiveData<Any>,
    val owner: LifecycleOwner,
    val state: MutableState<Any>
): Lambda<DisposableEffectResult>(1), (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        val observer = SwitchObserver(0, state)
        liveData.observe(owner, observer)
        return DisposableEffectResult(liveData, 0, observer)
    }
}
