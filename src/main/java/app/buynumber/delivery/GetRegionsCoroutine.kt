/*
 * Loads the region list and the number offer into the delivery form state. It sets isLoading,
 * waits for loadNumberOffers, then maps the result of loadNumbers onto the state. Either failure
 * kind clears loading and stores an error, while success clears loading and fills DefaultInfo.
 */
package app.buynumber.delivery

import app.money.Failure
import app.money.Failure2
import app.money.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

internal suspend fun DeliveryViewModel.`getRegions`(
    scope: CoroutineScope,
): Unit {
    formState.update { it.copy(isLoading = true) }
        // Because await follows async at once, the offer finishes loading before loadNumbers
        // starts.
        val numberToBuy = scope.async {
            dictionary.loadNumberOffers()
        }.await()
        when (val result = dictionary.loadNumbers()) {
            is Failure -> formState.update { 
                it.copy(
                    isLoading = false,
                    error = Throwable("code: ${result.code}, message: ${result.message}"),
                ) 
            }
            is Failure2 -> formState.update {
                it.copy(
                    isLoading = false,
                    error = result.error,
                )
            }

            is Success -> formState.update { 
                it.copy(
                    isLoading = false,
                    defaultInfo = DeliveryComponent.DeliveryState.DefaultInfo(
                        cityList = result.value,
                        numberToBuy = numberToBuy,
                    ) 
                ) 
            }
        }
    }
