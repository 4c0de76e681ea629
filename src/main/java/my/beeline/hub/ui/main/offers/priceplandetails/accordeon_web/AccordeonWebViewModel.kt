/*
 * Loads one content offer by id. init posts the id, and switchMap turns each id into the
 * repository's LiveData for it, which resourceGetContentOffer exposes.
 */
package my.beeline.hub.ui.main.offers.priceplandetails.accordeon_web

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.repository.core.offer.OfferRepository
import my.beeline.hub.ui.common.base.BaseViewModel

class AccordeonWebViewModel(offerRepository: OfferRepository) : BaseViewModel() {

    private val offerId = MutableLiveData<String>()

    /**
     * Only the latest id's repository source stays observed, and an earlier one is dropped when a
     * new id arrives.
     */
    private val contentOffer: LiveData<Resource<OfferData>> =
        offerId.switchMap { id -> offerRepository.getContentOfferById(id) }

    val resourceGetContentOffer: LiveData<Resource<OfferData>> = contentOffer

    fun init(offer: String) {
        offerId.postValue(offer)
    }

}
