package app.dashboard2

import app.async.TaskScope
import weldetec.FmcOffersUseCase
import logging.AppLogger

/**
 * Fetches fixed internet offers for the current sub-account.
 */
class WeldeTecPreviewCoroutine(
    private val viewModel: DashboardOffersViewModel,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        val result = viewModel.fmcOffersUseCase.load(viewModel.session.subAccount)
        when (result) {
            is FmcOffersUseCase.Result.Success -> viewModel.fmcOffersState.value = result.state
            is FmcOffersUseCase.Result.Failure -> AppLogger.d("FMC offer fetching failed cause: $result")
        }
    }
}
