/*
 * Acts as a (ResponseBody) -> Unit callback that posts the raw OkHttp body as Resource.success;
 * the body is passed on unread, so observers must read and close it.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.custom.Resource
import okhttp3.ResponseBody

internal class GetTransportTicketPdfSuccess(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>
) : (ResponseBody) -> Unit {

    override fun invoke(response: ResponseBody) {
        tempLiveData.postValue(
            Resource.success(response)
        )
    }
}
