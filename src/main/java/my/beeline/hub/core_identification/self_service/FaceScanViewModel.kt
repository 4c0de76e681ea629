/*
 * Decodes a scanned face image and sends it through FaceScanUseCase. On success it calls
 * GetAuthTokenUseCase, then emits the result event the screen closes on. Loading is set on send
 * and cleared only on failure, and each outcome is reported to analytics.
 */
package my.beeline.hub.core_identification.self_service

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.analytics.AnalyticsReporter
import my.beeline.hub.analytics.model.Event
import my.beeline.hub.core.biometry.BiometryImageUtils
import my.beeline.hub.core_identification.self_service.usecase.FaceScanUseCase
import my.beeline.hub.core_identification.self_service.usecase.GetAuthTokenUseCase
import timber.log.Timber

class FaceScanViewModel(
	private val loginUseCase: GetAuthTokenUseCase,
	private val sendFaceUseCase: FaceScanUseCase,
	private val analyticsReporter: AnalyticsReporter
) : ViewModel() {

	private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
	val isLoading: StateFlow<Boolean> = loadingState.asStateFlow()
	/**
	 * This flow has no replay, so an emission made while nothing is collecting is lost.
	 */
	private val resultEvents = MutableSharedFlow<Unit>()
	val resultSharedFlow: SharedFlow<Unit> = resultEvents.asSharedFlow()

	private fun loginProcess(action: String) {
		viewModelScope.launch {
			// The token result is not inspected: a result event is emitted whatever execute
			// returns.
			loginUseCase.execute(action).let {
				viewModelScope.launch {
					resultEvents.emit(Unit)
				}
			}
		}
	}

	private fun reportScanEvent(eventName: String, status: String, failureReason: String?) {
		val event = Event(
			eventName,
			mapOf(
				"process" to "buyNumber",
				"deliveryType" to "delivery",
				"status" to status,
				"failureReason" to failureReason
			)
		)
		analyticsReporter.reportEvent(event)
	}

	fun onBiometryScanSuccess(encodedImage: String?, action: String) {
		// A null or empty image, or one that fails to decode, ends here with no loading change and
		// no event.
		if (encodedImage.isNullOrEmpty()) return
		val bitmap = BiometryImageUtils().decodeImage(encodedImage)
		if (bitmap != null) {
			viewModelScope.launch {
				loadingState.emit(true)
				when (val result = sendFaceUseCase.execute(bitmap, action)) {
					is FaceScanUseCase.FaceScanResult.Success -> {
						// loginProcess launches its own coroutine, so the success event is
						// reported without waiting for the token.
						loginProcess(action)
						reportScanEvent("selfieScanned", "success", null)
					}

					is FaceScanUseCase.FaceScanResult.Error -> {
						// Clearing loading re-enables the fragment's view.
						loadingState.emit(false)
						val message = result.throwable.message
						reportScanEvent("selfieScanned", "failed", message)
						Timber.e(result.throwable.toString())
					}
				}
			}
		}
	}
}
