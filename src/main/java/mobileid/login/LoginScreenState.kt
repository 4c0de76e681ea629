package mobileid.login

import agnostic.AgnosticAction
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ui.login.content.LoginScreen

/**
 * The login screen's component: keeps one [LoginViewModel] per component context, hands its state
 * to the renderer as [models] and turns the screen's actions into view model work.
 */
class LoginScreenState(
    componentContext: ComponentContext,
    val chromeTabOpenerFactory: ChromeTabOpenerFactory,
) : LoginView, ComponentContext by componentContext, KoinComponent {

    val viewModel: LoginViewModel = instanceKeeper.getOrCreate { get<LoginViewModel>() }

    private val uiState get() = viewModel._uiState as kotlinx.coroutines.flow.MutableStateFlow<LoginView.State>

    val models: Value<LoginView.State> = MutableValue(uiState.value).also { value ->
        val job = viewModel.scope.launch { uiState.collect { value.value = it } }
        lifecycle.doOnDestroy { job.cancel() }
    }

    @Composable
    override fun Render(modifier: Modifier) {
        LoginScreen(this, chromeTabOpenerFactory, modifier)
    }

    private fun update(change: (LoginView.State) -> LoginView.State) {
        do {
            val state = uiState.value
        } while (!uiState.compareAndSet(state, change(state)))
    }

    override fun showLoading() = setLoading(true)

    override fun setLoading(value: Boolean) = update { it.copy(isLoading = value) }

    // The first agreement checkbox (ESimActivationHandler kind 0 is the body's onFirstAgreementClick).
    override fun setAgreementChecked(value: Boolean) = update { it.copy(isFirstAgreementChecked = value) }

    override fun onSecondAgreementClick(value: Boolean) = update { it.copy(isSecondAgreementChecked = value) }

    // The enter button (BackActionRef kind 4 is the body's onContinueClick): opens the sign-in page.
    override fun close() {
        viewModel.scope.launch { OnContinueClick(viewModel).invoke() }
    }

    // The router-number entry opens the flow the source provider names.
    override fun onHomeInternetClick() {
        viewModel.sessionManager.navigateTo(viewModel.deepLinkRouter.source)
    }

    override fun onActionClick(index: Int) {
        val state = uiState.value
        updateLocalization(state.joinBeelineActions[index].joinBeelineType, false)
    }

    // The join sheet's choice (the body's onJoinBeelineClick): number porting and number purchase open
    // as the special offers' onAction opens them, from the same converter and provider.
    override fun updateLocalization(action: AgnosticAction, isSuspended: Boolean) {
        when (action) {
            AgnosticAction.MNP -> viewModel.sessionManager.navigateTo(viewModel.errorHandler.convert(false))
            AgnosticAction.BUY_NUMBER -> viewModel.sessionManager.navigateTo(viewModel.dispatchers.content)
            else -> Unit
        }
    }

    // The environment row shows only when isEnvironmentSelectAvailable, which the view model keeps false.
    override fun onSelectorClick() = Unit

    override fun showPurchaseDialog() = Unit

    override fun showStep(step: Int) = Unit

    override fun openBeeline() = Unit
}
