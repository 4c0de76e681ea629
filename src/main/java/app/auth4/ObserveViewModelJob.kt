/*
 * Collects screen states for an SMS confirmation fragment while its lifecycle is at least started.
 * Loading states go to the action handler and errors are ignored. On success it hides the loading
 * view and binds the payload to the fragment as an SmsConfirmState.
 */
package app.auth4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import app.imageloading.ActionHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import my.beeline.hub.data.State
import my.beeline.hub.data.hideLoading

suspend fun observeViewModelJob(
    lifecycleOwner: Lifecycle, flow: Flow<State>,

    action: ActionHandler, fragment: SmsConfirmFragment
) {
            // The observer unregisters itself once the lifecycle is destroyed
            val observer = Ref.ObjectRef<LifecycleEventObserver>()
            // The lambda reads the ref only when an event arrives, so it can remove itself even
            // though it is built before the ref is assigned.
            observer.element = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observer.element?.let { lifecycleOwner.removeObserver(it) }
                }
            }
            lifecycleOwner.addObserver(observer.element!!)
            // Suspends until the lifecycle is destroyed, starting a fresh collection each time the
            // lifecycle reaches STARTED and cancelling it when it drops below.
            lifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED) {
                flow.collect { state ->
                    when (state) {
                        is State.Loading -> {
                            action.invoke(state)
                        }

                        is State.Error -> Unit

                        is State.Success -> {
                            hideLoading(fragment.binding.loadingView)
                            fragment.bindSmsState(state.state as SmsConfirmState)
                        }
                    }
                }
            }
        }
