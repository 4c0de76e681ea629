/*
 * Runs the connect request for a TV offer as a suspending block over the view model. It first
 * switches the screen to Loading, then calls the router's connect with the stored request and maps
 * each of the two result cases onto a new state built from translated texts. It reads and writes
 * only through the given view model, so that view model's router, resources, error handler and
 * offer id must be ready before the block is launched; the passed scope is not used.
 */
package my.beeline.hub.ui.weldetec.telbera

import app.dashboard3.AddTvOfferUseCase
import solsarix.details.TelbeRaEvent
import app.telbera.Success as TelbeRaSuccess
import app.telbera.Undefined as TelbeRaUndefined
import solsarix.details.SheetMessageType
import kotlinx.coroutines.CoroutineScope
import my.beeline.hub.data.models.weldetec.offer.TelbeRaConnectRequest

internal class ConfirmConnectCoroutine(private val viewModel: TelbeRaDetailsViewModel,private val request: TelbeRaConnectRequest) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.updateState { TelbeRaDetailsState.Loading }
        when (viewModel.router.connect(request)) {
            is AddTvOfferUseCase.ConnectResult.Success -> {
                // On success the connection is logged before the state changes, with no number and
                // the "add_tvod" tag.
                viewModel.errorHandler.logConnected(
                    number = null,
                    offerId = viewModel.offerId,
                    "add_tvod"
                )
                viewModel.updateState {
                    TelbeRaSuccess(
                        TelbeRaEvent(
                            type = SheetMessageType.PRICE_PLAN_SUCCESS_UPDATE,
                            title = viewModel.resources.translate(
                                key = "fmc_constructor_success_change",
                            ),
                            description = viewModel.resources.translate(
                                key = "fmc_constructor_waiting_change"),
                            buttonTitle = viewModel.resources.translate(
                                key = "to_main"
                            ),
                        )
                    )
                }
            }
            is AddTvOfferUseCase.ConnectResult.Error -> {
                viewModel.updateState {
                    TelbeRaUndefined(
                        TelbeRaEvent(
                            type = SheetMessageType.UNDEFINED,
                            title = viewModel.resources.translate(
                                key = "fmc_constructor_loading_error_title",
                            ),
                            description = viewModel.resources.translate(
                                key = "fmc_constructor_loading_error_subtitle"
                            ),
                            buttonTitle = viewModel.resources.translate(
                                key = "fmc_constructor_loading_error_button_title"),
                        )
                    )
                }
                // On failure the order is reversed: the error state is published first, then the
                // error is logged with the same tag.
                viewModel.errorHandler.logError(
                    viewModel.offerId,
                    "add_tvod"
                )
            }
        }
    }
}
