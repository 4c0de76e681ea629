/*
 * Loads the details of the current TV offer and turns the outcome into a screen state on the view
 * model. The offer id must parse as an integer, or the block returns before Loading is ever shown.
 * After the fetch, a success result goes to the content state through the view model's mapper. An
 * error is sorted by its error code into one of three message sheets, each with its own translated
 * texts, and every failure path logs the same error event.
 */
package my.beeline.hub.ui.weldetec.telbera

import app.dashboard3.TvOfferDetailsUseCase
import solsarix.details.TelbeRaEvent
import app.telbera.LoginSuspend as TelbeRaLoginSuspend
import app.telbera.OrderAlready as TelbeRaOrderAlready
import app.telbera.Undefined as TelbeRaUndefined
import solsarix.details.SheetMessageType
import kotlinx.coroutines.CoroutineScope

internal class LoadOfferDetailsCoroutine(private val viewModel: TelbeRaDetailsViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing current id ends the block without a request, leaving whatever state was shown
        // before.
        val offerNum = viewModel.offer.currentId() ?: return
        // An id such as "12a" gives null from toIntOrNull, so the block also stops here without a
        // request.
        val intValueOrNull = offerNum.toIntOrNull() ?: return
        viewModel.updateState { TelbeRaDetailsState.Loading }
        // The lazy state's current value is read once here and passed along with the parsed id;
        // internalIndex holds the fetch result that the branches below inspect.
        when (val internalIndex = viewModel.repository.fetchDetails(
            viewModel.lazyState.value,
            intValueOrNull
        )) {
            is TvOfferDetailsUseCase.DetailsResult.Success -> {
                // Content is shown from the mapped success state, and only then is the details
                // view logged.
                viewModel.showContent { viewModel.toSuccessState(internalIndex) }
                viewModel.errorHandler.logDetailsShown(viewModel.offerId, "add_tvod")
            }
            is TvOfferDetailsUseCase.DetailsResult.Error -> {
                // 422: login suspended, 409: order already placed, anything else: generic error
                val errorCode = internalIndex.errorCode
                // Tracing the checks: 422 fails this test and falls to the else branch. 409 passes
                // it and reaches the inner else. Null or any other code, say 500, passes both
                // tests and lands in the generic branch.
                if (errorCode == null || errorCode != 422) {
                    when {
                        errorCode == null || errorCode != 409 -> {
                            // Generic error sheet with the loading-error texts, the same keys used
                            // when connect fails.
                            viewModel.updateState {
                                TelbeRaUndefined(
                                    TelbeRaEvent(
                                        type = SheetMessageType.UNDEFINED,
                                        title = viewModel.resources.translate(
                                            "fmc_constructor_loading_error_title"
                                        ),
                                        description = viewModel.resources.translate(
                                            "fmc_constructor_loading_error_subtitle"
                                        ),
                                        buttonTitle = viewModel.resources.translate(
                                            "fmc_constructor_loading_error_button_title"
                                        ),
                                    )
                                )
                            }
                            viewModel.errorHandler.logError(
                                viewModel.offerId,
                                "add_tvod"
                            )
                        }
                        else -> {
                            // Order-already sheet; its button reuses the "to_main" text of the
                            // connect success sheet.
                            viewModel.updateState {
                                TelbeRaOrderAlready(
                                    TelbeRaEvent(
                                        type = SheetMessageType.ORDER_ALREADY,
                                        title = viewModel.resources.translate(
                                            key = "fmc_constructor_order_err"
                                        ),
                                        description = viewModel.resources.translate(
                                            key = "fmc_constructor_order_err_desc"
                                        ),
                                        buttonTitle = viewModel.resources.translate(
                                            key = "to_main"
                                        ),
                                    )
                                )
                            }
                            viewModel.errorHandler.logError(
                                viewModel.offerId,
                                "add_tvod"
                            )
                        }
                    }
                } else {
                    // Login-suspend sheet, whose button text comes from the diagnostic link key.
                    viewModel.updateState {
                        TelbeRaLoginSuspend(
                            TelbeRaEvent(
                                type = SheetMessageType.LOGIN_SUSPEND,
                                title = viewModel.resources.translate(
                                    key = "fmc_constructor_status_err"
                                ),
                                description = viewModel.resources.translate(
                                    key = "fmc_constructor_status_err_desc"
                                ),
                                buttonTitle = viewModel.resources.translate(
                                    key = "fmc_constructor_diagnostic_link"
                                ),
                            )
                        )
                    }
                    viewModel.errorHandler.logError(
                        viewModel.offerId,
                        "add_tvod"
                    )
                }
            }
        }
    }
}
