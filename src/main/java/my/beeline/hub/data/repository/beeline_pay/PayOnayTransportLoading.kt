/*
 * Acts as a (Disposable) -> Unit callback that posts Resource.loading(null) to the
 * PayOnayTransportResponse LiveData; postValue hands the value to the main thread, so any thread
 * may call it.
 */
package my.beeline.hub.data.repository.beeline_pay

import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.velviVia.transport.PayOnayTransportResponse
import my.beeline.hub.data.models.custom.Resource
import io.reactivex.rxjava3.disposables.Disposable

internal class PayOnayTransportLoading(
    private val tempLiveData: MutableLiveData<Resource<PayOnayTransportResponse>>
) : (Disposable) -> Unit {

    override fun invoke(event: Disposable) {
        tempLiveData.postValue(
            Resource.loading(null)
        )
    }
}
