package app.feature.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import my.beeline.selfservice.entity.EsimData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class QrRecoveryComponentImpl(
    private val componentContext: ComponentContext,
    esimData: EsimData,
    private val onBack: () -> Unit,
) : QrRecoveryComponent, ComponentContext by componentContext, KoinComponent {
    /**
     * The store is kept in the instance keeper, so it survives configuration changes and is shared
     * across recreations.
     */
    private val store: QrRecoveryComponent2 = instanceKeeper.getOrCreate { get() }
    val stateFlow: StateFlow<QrRecoveryComponent.State> = store.stateFlow

    init {
        // Runs on every construction, overwriting any esimData the retained store already held
        // with the one passed in.
        store.state.update { it.copy(esimData = esimData) }
    }

    override fun onSaveClicked() {
        // The screen saves the code itself; this is its "to main" button, which closes the flow
        // (clears the back stack and finishes the activity).
        store.repository.newRootChain()
    }

    override fun onBackClicked() {
        onBack.invoke()
    }

    @Composable
    override fun Render(modifier: Modifier) {
        QrRecoveryScreen(this, modifier)
    }
}
