package app.jalvolor

import androidx.lifecycle.LiveData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.velviVia.transport.RateTransportResponse
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import java.util.HashMap

/**
 * The switchMap body of [JalvoLorViewModel.accountDetailsResult]: asks the transport rate for the
 * number under "num". prepareAccountNumber fills only "num", so the zone lookups get null.
 */
class ContactDetailsFunction(
    private val phoneTransferRepository: DorteDorRepository
) : (HashMap<String, Long>) -> LiveData<Resource<RateTransportResponse>> {

    override fun invoke(params: HashMap<String, Long>): LiveData<Resource<RateTransportResponse>> =
        phoneTransferRepository.getTransportRate(params["num"], params["fromZone"], params["toZone"])
}
