/*
 * Loads offer previews for an account and puts the resulting UI state into the view model's
 * content. On error it sets offers to null, so no earlier list is kept.
 */
package app.dashboard.weldetec

import weldetec.FmcOffersUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class OffersPreviewAction(
    private val viewModel: WeldeTecViewModel,
    private val accountId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Content that is still null is left null, so offers are recorded only once content
        // exists.
        when (val result = viewModel.sessionHolder.offersUseCase.loadOffers(account = accountId)) {
            is FmcOffersUseCase.Result.Success -> viewModel.state.update {
                it.copy(
                    content = it.content?.copy(
                        offers = result.offersUiState,
                    ),
                )
            }

            is FmcOffersUseCase.Result.Error -> viewModel.state.update {
                it.copy(
                    content = it.content?.copy(
                        offers = null,
                    ),
                )
            }
        }
    }
}
