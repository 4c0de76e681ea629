/*
 * Posts the delete-favorite ResponseBody as a success Resource.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

class DeleteFavoriteServiceSuccess(private val tempLiveData: MutableLiveData<Resource<ResponseBody>>) :
    (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        // If loading and success are both posted before the main thread runs, observers see only
        // this success value.
        tempLiveData.postValue(Resource.success(response))
    }
}
