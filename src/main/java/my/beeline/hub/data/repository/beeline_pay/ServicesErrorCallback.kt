/*
 * Converts a failed services request into a Resource through the repository's getError and posts
 * that value itself.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.velviVia.service.ServiceResponse
import my.beeline.hub.data.models.custom.Resource

internal class ServicesErrorCallback(
    private val tempLiveData: MutableLiveData<Resource<ServiceResponse>>,
    private val impl: DorteDorRepositoryImpl
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        // Unlike the handleError callbacks, this one performs the post, so getError only builds
        // the value.
        tempLiveData.postValue(impl.getError(e))
    }
}
