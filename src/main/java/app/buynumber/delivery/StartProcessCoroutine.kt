package app.buynumber.delivery

import kotlinx.coroutines.flow.update
import my.beeline.selfservice.data.DeliveryInfo

internal suspend fun DeliveryViewModel.`startProcess`(
    deliveryInfo: DeliveryInfo,
): Unit {
    formState.update { it.copy(isLoading = true) }
        val result = router.startProcess(deliveryInfo)
        // processStart and error are both taken from the result, so a retry overwrites any earlier
        // error or dto.
        formState.update { 
            it.copy(
                isLoading = false,
                processStart = result.dto,
                error = result.error,
            ) 
        }
        // The status comes from whether dto is present, not from error.
        validator.track(
            event = "deliveryDataInput",
            status = if (result.dto != null) "success" else "failure",
            description = result.error?.message
        )
    }
