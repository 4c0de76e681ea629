/*
 * Implements the registration component by delegating ComponentContext to the given context and
 * keeping a UserRegisterViewModel from Koin in the instance keeper. Construction writes the
 * smart-SIM flag and the action into the store's uiState. submitIin starts govDataLoadCoroutine in
 * the store's scope, and the other actions forward to the callbacks supplied at creation. Render
 * draws UserDataRegisterScreen with this component as its source.
 */
package my.beeline.hub.identification.selfservice.register

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.selfservice.data.IdData
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class UserRegisterComponentImpl(
    action: String,
    private val componentContext: ComponentContext,
    private val onBackClick: Function0<Unit>,
    private val onFinishProcessClick: Function0<Unit>,
    private val onSubscribeClick: Function0<Unit>,
    private val onPrivacyUrlClick: Function0<Unit>,
    private val onClick: Function1<IdData, Unit>,
    internal val onNextPage: Function1<IdData, Unit>,
    isSmartSim: Boolean
    ) : UserRegisterComponent, ComponentContext by componentContext, KoinComponent {

    // Kept in the instance keeper so the same store outlives recreation of the component.
    internal val store = componentContext.instanceKeeper.getOrCreate {
        get<UserRegisterViewModel>()
    }

    val dataFlow = store.uiStateFlow
    /**
     * Exposes the store's effectsFlow under the name localizationFlow.
     */
    val localizationFlow = store.effectsFlow

    init {
            // Because getOrCreate can return an existing store, these two fields are overwritten
            // each time a component is built. The update call applies the copy atomically to the
            // state flow.
            store.uiState.update { it.copy(isSmartSim = isSmartSim, action = action) }

    }

    override fun submitIin(iin: String) {

        // The load runs in the store's own scope, so this method returns at once.
        store.scope.launch { govDataLoadCoroutine(store, iin) }


    }

    override fun onBackClicked() {
            onBackClick()
    }

    override fun openPrivacyUrl() {
        onPrivacyUrlClick()
    }

    override fun finishProcess() {
        onFinishProcessClick()

    }

    override fun onIdDataClicked(idData: IdData) {
            onClick(idData)
    }

    override fun subscribe() {
            onSubscribeClick()

    }

    @Composable
    override fun Render(modifier: Modifier) {
        UserDataRegisterScreen(
            component = this,
        )
    }
}
