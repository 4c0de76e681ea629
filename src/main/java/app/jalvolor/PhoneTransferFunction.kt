package app.jalvolor

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.velviVia.transport.OnayInfoResponse
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.utils.Event

/**
 * The switchMap body of [JalvoLorViewModel.tariffResult]: looks up the Onay terminal whose code
 * was posted to tariffLive. The event is peeked, so its handled flag stays untouched.
 */
class PhoneTransferFunction(
    private val repository: DorteDorRepository
) : (Event<String>) -> LiveData<Resource<OnayInfoResponse>> {

    override fun invoke(event: Event<String>): LiveData<Resource<OnayInfoResponse>> =
        repository.getOnayInfo(codeNum = event.peekContent())
}
