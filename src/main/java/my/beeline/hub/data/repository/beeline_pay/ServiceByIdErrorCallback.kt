/*
 * Reports a failed ServiceById request by handing the throwable and the live data it should update
 * to the repository's handleError.
 */
package my.beeline.hub.data.repository.beeline_pay


import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.ServiceById
import my.beeline.hub.data.models.custom.Resource

internal class ServiceByIdErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<ServiceById>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Whatever state observers see after a failure is decided by handleError, not here.
        impl.handleError(e, tempLiveData)
    }
}
