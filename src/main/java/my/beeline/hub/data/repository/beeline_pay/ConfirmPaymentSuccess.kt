/*
 * Wraps each confirm-payment ResponseBody, unchanged, in a success Resource and posts it to the
 * LiveData from any thread.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

class ConfirmPaymentSuccess(private val tempLiveData: MutableLiveData<Resource<ResponseBody>>) :
    (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        tempLiveData.postValue(Resource.success(response))
    }
}
