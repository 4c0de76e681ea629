/*
 * Drives the screen for choosing how a replacement SIM is delivered, using two outputs: one-shot
 * events sent through a channel, and the current screen content held in a state flow.
 * loadFirstScreen fetches the first screen; a request page becomes a deeplink event, and any other
 * screen or an error is stored as content. pickDeliveryType sends a loading event and then one
 * result event. When the view model is built with the pick-up deeplink, pickup delivery is chosen
 * at once.
 */
package my.beeline.selfservice.ui.changesim.authorized.deliverytypes

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import logging.AppLogger
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.entity.Result
import my.beeline.selfservice.firstPageUrl
import my.beeline.selfservice.isRequestPage
import my.beeline.selfservice.ui.BaseViewModel
import my.beeline.selfservice.ui.changesim.authorized.ASimManagerDeeplink
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiException
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.selfservice.domain.ASimManagerInteractor
import my.beeline.selfservice.network.DeliveryType

/**
 * The deeplink argument is only read during init.
 */
class CSADeliveryTypesViewModel constructor(
    deeplink: String?,
    private val aSimManagerInteractor: ASimManagerInteractor,
) : BaseViewModel() {

    /**
     * One-shot signals for the UI, as opposed to the persistent content in contentScreen.
     */
    sealed class Events {
        class OnDeeplinkReceive(val deeplink: Uri) : Events()

        object OnLoading : Events()

        data class OnDeliveryTypeSetted(
            val isSuccess: Boolean,
            val data: ScreensDto? = null,
            val error: Throwable? = null,
        ) : Events()
    }

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it, and
     * each event reaches only one collector.
     */
    private val _events = Channel<Events>()

    val eventsFlow: Flow<Events> = _events.receiveAsFlow()

    /**
     * Starts empty and returns to empty through setContentEmpty.
     */
    private val _contentScreen: MutableStateFlow<Result<ScreensDto>> =
        MutableStateFlow(Result.empty())

    val contentScreen: StateFlow<Result<ScreensDto>>
        get() = _contentScreen.asStateFlow()

    init {
        AppLogger.info("Kat4XLog:Deeplink argument " + deeplink)
        // Only an exact match triggers the automatic pick; a null or different deeplink does
        // nothing.
        if (deeplink == ASimManagerDeeplink.PICK_UP_DEEPLINK.url) {
            pickDeliveryType(DeliveryType.PICKUP_SIM)
        }
    }

    /**
     * Runs in its own coroutine, so failures inside it are not caught by the runCatching in
     * loadFirstScreen.
     */
    private fun validateContent(screen: ScreensDto) = viewModelScope.launch {
        if (screen.isRequestPage()) {
            // A request page is not shown as content; the UI is sent its first page URL to open
            // instead.
            _events.send(Events.OnDeeplinkReceive(Uri.parse(screen.firstPageUrl())))
        } else {
            _contentScreen.emit(Result.success(screen))
        }
    }

    fun loadFirstScreen() {
        viewModelScope.launch {
            _events.send(Events.OnLoading)
            val result = aSimManagerInteractor.getFirstScreen()
            // A failure here is only logged and contentScreen keeps its previous value.
            runCatching {
                when (result) {
                    is ApiSuccess -> {
                        validateContent(result.data)
                    }

                    is ApiError -> {
                        // The error text joins code and message, so code 404 with message "Not
                        // found" becomes "404 Not found".
                        AppLogger.debug("Kat4XLogggg: ${result.code} ${result.message}")
                        _contentScreen.emit(
                            Result.error(
                                Exception(
                                    result.code.toString() + " " + result.message
                                )
                            )
                        )
                    }

                    is ApiException -> {
                        AppLogger.debug("Kat4XLogggg: ${result.e.message}")
                        _contentScreen.emit(Result.error(Exception(result.e.message)))
                    }
                }
            }
                .onFailure { error ->
                    AppLogger.info("Kat4XLog:loadFirstScreen: ${error.message}")
                }
        }
    }

    fun pickDeliveryType(type: DeliveryType) {
        viewModelScope.launch {
            _events.send(Events.OnLoading)
            // Any Resource2 outcome other than Error or Success sends no result event after the
            // loading event.
            when (val resource = aSimManagerInteractor.pickDeliveryType(type)) {
                is Resource2.Error -> _events.send(
                    Events.OnDeliveryTypeSetted(
                        false,
                        error = Throwable(resource.message)
                    )
                )

                is Resource2.Success -> _events.send(
                    Events.OnDeliveryTypeSetted(
                        true,
                        data = resource.data
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * Clears the stored screen so the same content is not delivered again to a new collector.
     */
    fun setContentEmpty() {
        viewModelScope.launch {
            _contentScreen.emit(Result.empty())
        }
    }
}
