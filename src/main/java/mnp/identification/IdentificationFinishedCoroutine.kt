/*
 * Runs the MNP start request for submitted ID data on the view model. It shows loading around the
 * call and logs one analytics event with the outcome. It then emits the success flag to the view
 * model's events flow.
 */
package mnp.identification

import app.analytics8.Event
import my.beeline.selfservice.data.IdData
import kotlinx.coroutines.launch

internal suspend fun IdentificationViewModel2.handleIdentificationFinished(data: IdData, requestId: String, isDelivery: Boolean) {
    loadingFlow.value = true
    // startProcess turns ordinary errors into a failed Result, so execution reaches the logging
    // and reset below unless cancelled.
    val result = identificationUseCase.startProcess(data, requestId, isDelivery)
    navigator.logEvent(
        Event(
            "mnpProcessStarted",
            mapOf(
                "process" to "MNP",
                "deliveryType" to if (isDelivery) "delivery" else "esim",
                "status" to if (result.success) "success" else "failed",
                "failureReason" to result.message
            )
        )
    )
    loadingFlow.value = false
    // Loading is cleared before the emit, so collectors see loading off when they get the outcome.
    eventsFlow.emit(result.success)
}

/**
 * Starts the identification process in the view model's scope with the submitted ID data.
 */
fun IdentificationViewModel2.finishIdentification(data: IdData, requestId: String, isDelivery: Boolean) {
    scope.launch { handleIdentificationFinished(data, requestId, isDelivery) }
}
