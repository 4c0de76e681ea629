/*
 * Posts the received ElroVexResponse list as a success Resource.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.favorites.ElroVexResponse
import my.beeline.hub.data.models.custom.Resource

class GetElroVexSuccess(private val tempLiveData: MutableLiveData<Resource<List<ElroVexResponse>>>)
    : (List<ElroVexResponse>) -> Unit {
    override fun invoke(services: List<ElroVexResponse>) {
        // No filtering happens here, and an empty list is still posted as a success.
        tempLiveData.postValue(Resource.success(services))
    }
}
