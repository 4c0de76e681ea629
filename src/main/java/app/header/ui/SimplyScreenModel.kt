/*
 * Delegates ComponentContext to its parent and drives one loading cycle across several child
 * components. load starts every child's load, then runs a bonus refresh in the retained view
 * model's scope, and isLoading reports the state of that refresh. retry only forwards to the
 * injected callback.
 */
package app.header.ui

import app.velvivia.mypayments.MyPaymentsActions
import app.payments.services.PaymentServices
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.feature.header.api.HeaderComponent
import pager.PagerComponent
import elvator.SimplyStateHolder

public class SimplyScreenModel(
    parentContext: ComponentContext,
    viewModelFactory: () -> ProfileInteractor,
    override val headerComponent: HeaderComponent,
    override val actions: SimplyStateHolder,
    override val presenter: PaymentServices,
    override val cardActions: MyPaymentsActions,
    override val contentState: PagerComponent,
    private val onRetry: () -> Unit,
) : OnboardingNavigator, ComponentContext by parentContext {
    /**
     * Because the instance keeper retains the view model, the factory runs only when the keeper
     * holds no instance yet.
     */
    private val viewModel =
        parentContext.instanceKeeper.getOrCreate { viewModelFactory() }
    private val loadingState = MutableStateFlow(false)
    /**
     * Read afresh on each access rather than cached.
     */
    override val isAuthenticated: Boolean get() = viewModel.authRepository.isAuth()
    override val isLoading: StateFlow<Boolean> get() = loadingState.asStateFlow()

    override fun load() {
        // The flag is set here and cleared only once the launched bonus refresh finishes.
        loadingState.value = true
        contentState.load()
        actions.load()
        presenter.loadAll()
        cardActions.loadAll()
        viewModel.scope.launch {
            // The finally block clears the flag even if refreshBonus throws or the scope is
            // cancelled, so a failed refresh still resets isLoading.
            try {
                viewModel.refreshBonus()
            } finally {
                loadingState.value = false
            }
        }
    }

    override fun retry() {
        onRetry()
    }
}
