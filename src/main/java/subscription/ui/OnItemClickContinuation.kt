/*
 * Loads the details of one service by its soc and turns the result into shared screen state plus a
 * one-shot effect. A progress flag is raised first, and the load then runs on the IO dispatcher.
 * On Success, the service card and the button text are built from the loaded sections and the
 * optional dashboard offer, and Navigate is emitted. On Failure or Failure2, the error is logged,
 * the service is cleared and Error(soc) is emitted. Every call writes to the SubscriptionViewModel
 * it was given, so it must run in a coroutine, normally on that view model's scope.
 */
package subscription.ui

import app.money.ApiResult
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.superpower.model.CardLayoutType
import logging.Logger
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.feature.subscription.data.SubscriptionInfoResponse
import my.beeline.hub.telcosdui.data.dto.ImageHeaderDto
import purchase.OrderViewModel
import purchase.OrderViewModel.SubscriptionUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.update

/**
 * offerData is null when the caller found no dashboard service whose product id equals soc; the
 * fields that depend on it then fall back as shown below.
 */
internal class OnItemClickContinuation(private val viewModel: SubscriptionViewModel, private val soc: String, private val offerData: OfferData?) {
    /**
     * Holds the result of the latest load and stays null until invoke has run.
     */
    private var selectedOffer: ApiResult<SubscriptionInfoResponse>? = null

    suspend operator fun invoke() {
        // Each of the three handled result branches below resets showProgress to false.
        viewModel.state.update { state -> state.copy(showProgress = true) }

        // The repository call is moved to Dispatchers.IO so that the launching scope's thread is
        // not held while loading.
        selectedOffer = withContext(Dispatchers.IO) {
            viewModel.repository.loadInfo(soc)
        }

        selectedOffer.also {
            if (it is Success) {
                val offer = (selectedOffer as Success<SubscriptionInfoResponse>).value
                // Fallback price: the first IMAGE_HEADER section, used only if it really is an
                // ImageHeaderDto; otherwise the value is null.
                val cost = offer.sections.find { section -> section.type == CardLayoutType.IMAGE_HEADER }?.let { section ->
                    (section as? ImageHeaderDto)?.price
                }

                viewModel.state.update { state ->
                    state.copy(
                        showProgress = false,
                        service = SubscriptionUiState.ServiceInfo(
                            isConnected = offerData?.isConnected ?: false,
                            cost = offerData?.subscriptionFee?.text ?: offerData?.product?.price?.text ?: cost,
                            offerId = soc,
                            offerInfo = offer.sections
                        ),
                        order = SubscriptionUiState.OrderInfo(
                            title = state.order.title,
                            buttonText = if (offerData?.isConnected == true) {
                                viewModel.translator.translate("disconnect")
                            } else {
                                viewModel.translator.translate("connect")
                            },
                            choosePackage = state.order.choosePackage
                        )
                    )
                }
                // State is updated before the emit so that a collector reacting to Navigate sees
                // the filled service. The flow has no replay, so the effect is lost if nothing is
                // collecting.
                viewModel.effects.emit(OrderViewModel.Effect.Navigate)
            }

            if (it is Failure) {
                Logger.error("SubscriptionsLog: ${it.code} ${it.message}")
                // The service is cleared so the screen does not keep an earlier offer's details
                // after a failed load.
                viewModel.state.update { state -> state.copy(showProgress = false, service = null) }
                viewModel.effects.emit(OrderViewModel.Effect.Error(soc))
            }

            // Failure2 carries an error object instead of a code and a message, so only its
            // message is logged.
            if (it is Failure2) {
                Logger.error("SubscriptionsLog: ${it.error.message}")
                viewModel.state.update { state -> state.copy(showProgress = false, service = null) }
                viewModel.effects.emit(OrderViewModel.Effect.Error(soc))
            }
        }
    }
}
