/*
 * Acts as a (TransferToCardResponse) -> Unit callback that wraps the response in Resource.success
 * and posts it to the LiveData given at construction.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.mfs.TransferToCardResponse
import my.beeline.hub.data.models.custom.Resource

internal class TransferToCardSuccess(
    private val tempLiveData: MutableLiveData<Resource<TransferToCardResponse>>
) : (TransferToCardResponse) -> Unit {

    override fun invoke(response: TransferToCardResponse) {
        tempLiveData.postValue(Resource.success(response))
    }
}
