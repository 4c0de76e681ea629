/*
 * Receives the result of the QR receipt download. Transport failures, unsuccessful responses and
 * empty bodies each hide progress and post a generic error. A successful body goes to the
 * ViewModel's load, which saves it and hides progress.
 */
package my.beeline.hub.ui.beeline_pay_services.history.details

import my.beeline.hub.utils.ErrorType
import my.beeline.hub.utils.Event

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QrCheckCallback(private val viewModel: DorteDorHistoryDetailsViewModel) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.progressShowing.postValue(false)
        viewModel._onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // Success requires both a 2xx status and a non-null body.
        when (response.isSuccessful && response.body() != null) {
            false -> {
                viewModel.progressShowing.postValue(false)
                viewModel._onErrorWithType.postValue(Event(ErrorType.GENERIC_ERROR))
            }
            true -> {
                response.body()?.let { viewModel.load(it) }


            }
        }
    }

}
