/*
 * Posts each code-fields ResponseBody, unchanged, as a success Resource; because it uses
 * postValue, this can run on a background thread.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

class GetCodeFieldsSuccess(private val tempLiveData: MutableLiveData<Resource<ResponseBody>>) :
    (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        tempLiveData.postValue(Resource.success(response))
    }
}
