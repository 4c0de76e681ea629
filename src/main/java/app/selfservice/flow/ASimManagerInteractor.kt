/*
 * Holds the dependencies of the self-service SIM flow and derives a normalized phone number once;
 * sibling extension functions use its api, DAO and providers directly, and startProcessSuspend
 * reads back what fetchResource stores.
 */
package app.selfservice.flow

import app.device2.DeviceInfoProvider
import app.device3.TokenProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.custom.Resource2
import my.beeline.hub.data.preferences.Preferences
import my.beeline.selfservice.ScreensDto
import my.beeline.selfservice.data.CSAData
import my.beeline.selfservice.data.CSADataDao
import sim.repository.coroutines.ServiceRemoteDataSource
import selfservice.welrenor.DeliveryMethod

class ASimManagerInteractor(
    val preferences: Preferences,
    val api: ServiceRemoteDataSource,
    val csaDataDao: CSADataDao,
    val service: TokenProvider,
    val resourceService: DeviceInfoProvider
) {
    /**
     * Computed on first access and kept for this instance, so later preference changes are not
     * seen; "+77011234567" and "7011234567" both give "77011234567".
     */
    private val phoneNumberLazy = lazy {
        var phoneNumber = preferences.phoneNumber
        phoneNumber = phoneNumber.removePrefix("+7")

        "7$phoneNumber"
    }
    fun getPhoneNumber() = phoneNumberLazy.value

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    suspend fun fetchResource(deliveryMethod: DeliveryMethod): Resource2<ScreensDto> {
        val result = api.submitPayment(preferences.phoneNumber, deliveryMethod)

        // Only a Success writes the record with 0 that startProcessSuspend later reads; failures
        // return without writing.
        if (result is Resource2.Success) withContext(dispatcher) {
            csaDataDao.insert(CSAData(0, deliveryMethod.name))
        }

        return result
    }
}
