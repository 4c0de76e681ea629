/*
 * Marks a ticket PDF download as in progress by posting a loading Resource with no ResponseBody
 * once subscribed.
 */
package my.beeline.hub.data.repository.beeline_pay

import io.reactivex.rxjava3.disposables.Disposable

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.custom.Resource

import okhttp3.ResponseBody

internal class TransportTicketPdfLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<ResponseBody>>
) : (Disposable) -> Unit {

    override fun invoke(subscription: Disposable) {
        // The Disposable is ignored; only the loading state is published.
        tempLiveData.postValue(Resource.loading(null))
    }
}
