/*
 * Exposes the timer view model to Decompose as a TimerComponent: state is the view model's
 * StateFlow, and onRetry is forwarded unchanged.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.otp.timer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class DefaultTimerComponent(
    private val componentContext: ComponentContext
) : TimerComponent, ComponentContext by componentContext, KoinComponent {

    /**
     * Reused from the instance keeper when present; Koin creates it only on first access.
     */
    private val timerViewModel = instanceKeeper.getOrCreate<TimerViewModel> { get() }

    override val state: StateFlow<TimerComponent.State> = timerViewModel.timerState

    override fun onRetry(timeSeconds: Long) {
        timerViewModel.onRetry(timeSeconds)
    }

}
