/*
 * Fetches one-time service offer groups for a balance category and exposes them as read-only
 * LiveData.
 */
package my.beeline.hub.ui.services.onetime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import my.beeline.hub.data.models.bls.OfferDataGroup
import my.beeline.hub.interactors.OneTimeServicesInteractor
import my.beeline.hub.ui.common.base.BaseViewModel

class OneTimeServiceViewModel(private val interactor: OneTimeServicesInteractor) : BaseViewModel() {

    val oneTimeServicesResource: LiveData<List<OfferDataGroup>> get() = oneTimeServicesData

    private val oneTimeServicesData = MutableLiveData<List<OfferDataGroup>>()
    lateinit var balanceCategory: String

    /**
     * The interactor is called synchronously on the caller's thread, and postValue hands the list
     * to observers on the main thread. Reading balanceCategory before this call throws.
     */
    fun init(balanceCategory: String) {
        this.balanceCategory = balanceCategory
        val offerData = interactor.getOneTimeServices(balanceCategory)
        oneTimeServicesData.postValue(offerData)
    }
}
