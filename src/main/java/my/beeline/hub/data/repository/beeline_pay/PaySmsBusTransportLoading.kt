/*
 * Acts as a (Disposable) -> Unit callback that posts Resource.loading(null) to the
 * PayTransportResponse LiveData, ignoring the Disposable; observers see the value only after the
 * main thread dispatches it.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayTransportResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

internal class PaySmsBusTransportLoading(
    private val tempLiveData: MutableLiveData<Resource<PayTransportResponse>>
) : (Disposable) -> Unit {

    override fun invoke(event: Disposable) {
        tempLiveData.postValue(
            Resource.loading(null)
        )
    }
}
