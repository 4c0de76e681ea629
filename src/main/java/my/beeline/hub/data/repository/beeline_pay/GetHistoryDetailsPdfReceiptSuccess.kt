/*
 * Posts the PDF-receipt ResponseBody as a success Resource; its body is passed on unread.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

class GetHistoryDetailsPdfReceiptSuccess(private val tempLiveData: MutableLiveData<Resource<ResponseBody>>) :
    (ResponseBody) -> Unit {
    override fun invoke(response: ResponseBody) {
        tempLiveData.postValue(Resource.success(response))
    }
}
