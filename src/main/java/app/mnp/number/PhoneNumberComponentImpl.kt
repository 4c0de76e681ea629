/*
 * Binds a Decompose component to a PhoneNumberViewModel kept in the instance keeper, so the same
 * view model outlives recreation of the component. Its flows are exposed again with the
 * component's state and effect types. User actions are forwarded to the view model, and
 * PhoneNumberScreen draws this component.
 */
package app.mnp.number

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.selfservice.data.PortationData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

internal class PhoneNumberComponentImpl(
    componentContext: ComponentContext,
    val portationData: PortationData,
    val onBackPressed: () -> Unit,
    val onNextPressed: (PortationData) -> Unit,
    isNeedMnpCheck: Boolean,
) : PhoneNumberComponent, ComponentContext by componentContext, KoinComponent {

    val store: PhoneNumberViewModel =
        instanceKeeper.getOrCreate { get<PhoneNumberViewModel>() }

    @Suppress("UNCHECKED_CAST")
    val state = store.stateFlow as StateFlow<PhoneNumberComponent.State>
    @Suppress("UNCHECKED_CAST")
    val effect = store.effects as SharedFlow<Boolean>

    /**
     * Runs on every construction, so the check flag is set and mnpStarted is tracked again even
     * when getOrCreate returned an existing view model.
     */
    init {
        store.isNeedMnpCheck = isNeedMnpCheck
        store.analytics.trackProcess("mnpStarted", "success", null, isNeedMnpCheck)
    }

    override fun onSendSmsPressed() {
        // Launched in the view model's scope, so the send is not bound to this component's
        // lifecycle.
        store.scope.launch {
            store.onSendSmsPressed()
        }
    }

    override fun onDismissPressed() {
        // Only the dialog flag is cleared; the error text stays in state until something else
        // replaces it.
        store.stateFlow.update {
            (it as PhoneNumberComponent.State).copy(
                showErrorDialog = false,
            )
        }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        PhoneNumberScreen(component = this, modifier = modifier)
    }
}
