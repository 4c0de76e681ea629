package mnp.identification

import app.analytics8.Event
import my.beeline.selfservice.data.IdData

internal suspend fun IdentificationViewModel.handleIdentificationFinished(data: IdData, requestId: String, isDelivery: Boolean) {
    isLoading.value = true
    val result = useCase.startProcess(data, requestId, isDelivery)
    // The event is sent for both outcomes; failureReason is an empty string on success.
    analytics.trackEvent(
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
    // Set back to false only on normal return; startProcess catches Exception, so a failure there
    // does not leave loading stuck.
    isLoading.value = false
    // Emits result.success itself, so true is sent after a successful start and false after a
    // failure.
    errorMessageVisible.emit(result.success)
}
