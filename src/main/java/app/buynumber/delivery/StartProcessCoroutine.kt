package app.buynumber.delivery

import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.DeliveryInfo

internal suspend fun DeliveryViewModel.`startProcess`(
    deliveryInfo: DeliveryInfo,
): Unit {
    formState.update { it.copy(isLoading = true) }
        val result = router.startProcess(deliveryInfo)
        // processStart and error are both taken from the result, so a retry overwrites any earlier
        // error or success.
        formState.update { 
            it.copy(
                isLoading = false,
                processStart = result.success,
                error = result.error,
            ) 
        }
        // The status comes from whether success is present, not from error.
        validator.sendLoginProcessAnalytics(
            eventName = "deliveryDataInput",
            status = if (result.success != null) "success" else "failure",
            failureReason = result.error?.message
        )
    }
