package my.beeline.hub.data.repository.beeline_pay

import S9.b_2

import androidx.lifecycle.MutableLiveData

import my.beeline.hub.data.models.custom.Resource

import sr.D_2

/**
 * Posts loading with null data when the ticket PDF request is subscribed; the subscription is
 * ignored.
 */
internal class TransportTicketPdfLoadingCallback(
    private val tempLiveData: MutableLiveData<Resource<D_2>>
) : (b_2) -> Unit {

    override fun invoke(subscription: b_2) {
        tempLiveData.postValue(Resource.loading(null))
    }
}
