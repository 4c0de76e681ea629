/*
 * Keeps favorites screen state in LiveData chains: each input MutableLiveData carries an Event,
 * and switchMap turns every posted event into a new repository LiveData. Selecting a service
 * stores it and posts its id to balanceInput, which loads that service's arguments. A payment
 * click posts the model to selectedServiceEvent.
 */
package ui.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.di.modules.RepositoryFunction
import app.lifecycle3.BaseViewModel2
import my.beeline.hub.utils.Event
import my.beeline.hub.data.models.velviVia.favorites.FavoriteServiceModel
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import navigation4.Router
import app.config3.OdpSettings

class FavoritesViewModel(val tracker: Router, dorteDorRepository: DorteDorRepository, preferences: Preferences, settings: OdpSettings
) : BaseViewModel2(preferences, settings) {
    val eventPrefix = "mb_android_" + settings.appId
    val selectedServiceEvent = MutableLiveData<Event<FavoriteServiceModel>>()
    val servicesEvent = MutableLiveData<Pair<Int, Int>>()
    val serviceSelectionListener = object  : ServiceSelectionListener() {
        override fun onServiceSelected(any: Any) {
            if (any !is FavoriteServiceModel) return
            // Anything other than a FavoriteServiceModel with an id is ignored, leaving
            // selectedService unchanged; the id is converted with toLong before posting.
            val id = any.id ?: return
            selectedService = any
            balanceInput.postValue(Event(id.toLong()))
        }
    }
    var selectedService: FavoriteServiceModel? = null
    val accountsEvent = MutableLiveData<Event<Unit>>()
    /**
     * Each post to accountsEvent starts a new repository load; the Unit event carries no data.
     */
    val accounts = accountsEvent.switchMap { _: Event<Unit> -> dorteDorRepository.getElroVex() as LiveData<Any?> }
    var pendingSelection: Any? = null
    var parameters: HashMap<String, Any>? = null
    val amountInput = MutableLiveData<Event<Long>>()
    /**
     * The id is read with peekContent, so each posted event deletes the favorite with that id.
     */
    val amount = amountInput.switchMap { event: Event<Long> -> dorteDorRepository.deleteFavoriteService(event.peekContent()) as LiveData<Any?> }
    val feeInput = MutableLiveData<Event<Long>>()
    val fee = feeInput.switchMap(RepositoryFunction(dorteDorRepository, this, 1, preferences) as (Event<Long>) -> LiveData<Any?>)
    val balanceInput = MutableLiveData<Event<Long>>()
    val balance = balanceInput.switchMap { event: Event<Long> -> dorteDorRepository.getFavoriteServiceArguments(event.peekContent()) as LiveData<Any?> }



    /**
     * Inner, so listeners can post to this view model's selectedServiceEvent; subclasses supply
     * onServiceSelected.
     */
    abstract inner class ServiceSelectionListener {
        abstract fun onServiceSelected(any: Any)

        fun onPaymentClick(model: FavoriteServiceModel) {
            selectedServiceEvent.postValue(Event(model))
        }
    }

    companion object {
        const val CHANGE_ITEM = 0
        const val REMOVE_ITEM = 1
    }
}
