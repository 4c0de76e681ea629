/*
 * Builds the result screen's component. It keeps one view model in the instance keeper and sends
 * the system back action to the router. At creation it fills the view model's state once, either
 * from the passed page or from a status fetch.
 */
package buynumber.result

import buynumber.result.StatusRepository.StatusResult
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.backhandler.BackCallback
import com.arkivanov.essenty.instancekeeper.getOrCreate
import my.beeline.hub.sdd.ServerDrivenDesignDto
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ResultComponent(
    componentContext: ComponentContext,
    serverDrivenDesignDto: ServerDrivenDesignDto,
) : BuyNumberResultContract,
    ComponentContext by componentContext,
    KoinComponent {

    /**
     * getOrCreate returns the instance the keeper already holds, so the view model and its state
     * outlive configuration changes.
     */
    val viewModel: BuyNumberResultViewModel = instanceKeeper.getOrCreate { get<BuyNumberResultViewModel>() }

    init {
        backHandler.register(BackCallback(onBack = ClickLambda(this)))

        val status = serverDrivenDesignDto
        // For pageType REQUEST the status is fetched asynchronously, with isLoading true until the
        // result arrives; any other page is shown directly.
        if (serverDrivenDesignDto.pageType == "REQUEST") {
            viewModel.scope.launch {
                viewModel.state.update { it.copy(isLoading = true) }

                when (val result = viewModel.useCase.fetchStatus()) {
                    is StatusResult.SuccessResult -> viewModel.state.update {
                        it.copy(isLoading = false, status = result.status)
                    }
                    is StatusResult.ErrorResult -> viewModel.state.update {
                        it.copy(isLoading = false, error = result.message)
                    }
                }
            }
        } else {
            viewModel.state.update { it.copy(status = status) }
        }
    }
}
