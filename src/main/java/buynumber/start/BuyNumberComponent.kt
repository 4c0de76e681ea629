/*
 * Decompose component for the buy-number start screen. It gets its view model from Koin through
 * the instance keeper, so the same instance survives configuration changes, and it exposes that
 * model's state.
 */
package buynumber.start

import my.beeline.hub.navigation.Router
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class BuyNumberComponent internal constructor(
    componentContext: ComponentContext,
    private val mixedAction: () -> Any?,
    private val router: Router
) : ComponentContext by componentContext, KoinComponent {

    val viewModel: BuyNumberStartViewModel =
        instanceKeeper.getOrCreate { get<BuyNumberStartViewModel>() }
    val state = viewModel.state

    /**
     * Runs the action its creator hands in.
     */
    fun submit(){
        mixedAction()
    }
}
