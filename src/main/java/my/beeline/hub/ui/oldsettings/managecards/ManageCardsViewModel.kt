/*
 * Holds the state of the card management screen. refreshData, makeDefaultCard, renameCard and
 * deleteCard each launch a coroutine in viewModelScope. That coroutine posts loading to its own
 * Resource LiveData, then success or an error built by errorHandler, and each LiveData is exposed
 * read-only at the end of the class. Every repository call is keyed by preferences.phoneNumber.
 * The fetched list goes only to resourceGetCards, so list changes only when cards are passed back
 * through handleCards.
 */
package my.beeline.hub.ui.oldsettings.managecards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.base.BaseViewModel
import my.beeline.hub.utils.Event
import okhttp3.ResponseBody

class ManageCardsViewModel (
        private val cardsRepository: CardsRepository,
        private val preferences: Preferences,
        private val errorHandler: BaseErrorHandler
) : BaseViewModel() {
    private val cardsLiveData = MutableLiveData<List<Card>>()
    private val selectedCardLiveData = MutableLiveData<Event<Card>>()

    /**
     * Arguments that are not a Card are ignored, so only a Card click posts a new Event to
     * selectedCard.
     */
    val onRecyclerViewItemClickListener = object : ManageCardsCallback {
        override fun onItemClick(any: Any) {
            if (any is Card)
                selectedCardLiveData.postValue(Event(any))
        }

        override fun onDeleteItemClick(any: Any) {
            if (any is Card) {
            }
        }
    }

    private val cardsResourceLiveData = MutableLiveData<Resource<List<Card>>>()
    private val putCardResourceLiveData = MutableLiveData<Resource<ResponseBody>>()

    /**
     * Nothing else in this class writes cardsLiveData, so list stays empty until a caller pushes
     * cards here.
     */
    fun handleCards(cards: List<Card>) {
        cardsLiveData.postValue(cards)
    }

    /**
     * Only triggers the first fetch, and calling it again repeats the request.
     */
    fun init() {
        refreshData()
    }

    fun makeDefaultCard(card: Card) {
        viewModelScope.launch {
            putCardResourceLiveData.postValue(Resource.loading())
            try {
                // When card.id is null no request is made and response stays null, so
                // success(null) is still posted.
                val response = card.id?.let {
                    cardsRepository.putCard(
                            preferences.phoneNumber,
                            it, CardRequestBody(true)
                    )
                }
                // postValue hands the value to the main thread, so if loading and this result are
                // posted in quick succession, observers may see only the latest one.
                putCardResourceLiveData.postValue(Resource.success(response))
            } catch (e: Exception) {
                putCardResourceLiveData.postValue(Resource.error(null, null, errorHandler.handleError(e)))
            }
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            cardsResourceLiveData.postValue(Resource.loading())
            try {
                val cards = cardsRepository.getCards(preferences.phoneNumber)
                // Keeps only cards whose availablePaymentMethod is null. For example, three
                // fetched cards with one non-null value yield a two-card success.
                val res = cards.filter { card ->
                    card.availablePaymentMethod == null
                }
                cardsResourceLiveData.postValue(
                        Resource.success(
                                res
                        )
                )
            } catch (e: Exception) {
                cardsResourceLiveData.postValue(Resource.error(null, null, errorHandler.handleError(e)))
            }
        }
    }

    /**
     * Rename results are tracked apart from default-card results even though both call putCard, so
     * observers can tell the two outcomes apart.
     */
    private val putCardNameResourceLiveData = MutableLiveData<Resource<ResponseBody>>()
    val resourcePutCardName = putCardNameResourceLiveData as LiveData<Resource<ResponseBody>>

    fun renameCard(card: Card) {

        viewModelScope.launch {
            putCardNameResourceLiveData.postValue(Resource.loading())
            try {
                // The body carries card.name, while makeDefaultCard sends CardRequestBody(true) to
                // the same putCard call.
                val response = card.id?.let {
                    cardsRepository.putCard(
                            preferences.phoneNumber,
                            it, CardRequestBody(card.name)
                    )
                }
                putCardNameResourceLiveData.postValue(Resource.success(response))
            } catch (e: Exception) {
                putCardNameResourceLiveData.postValue(Resource.error(null, null, errorHandler.handleError(e)))
            }
        }
    }

    private val deleteCardResourceLiveData =
            MutableLiveData<Resource<ResponseBody>>()

    fun deleteCard(card: Card) {
        viewModelScope.launch {
            deleteCardResourceLiveData.postValue(Resource.loading())
            try {
                // Uses the same null-id rule as the put calls: no delete request is sent and
                // success(null) is posted.
                val response =
                        card.id?.let {
                            cardsRepository.deleteCard(
                                    preferences.phoneNumber,
                                    it
                            )
                        }
                deleteCardResourceLiveData.postValue(Resource.success(response))
            } catch (e: Exception) {
                deleteCardResourceLiveData.postValue(Resource.error(null, null, errorHandler.handleError(e)))
            }
        }
    }

    /**
     * The upcasts expose read-only views, so only this class can post new values.
     */
    val resourceGetCards = cardsResourceLiveData as LiveData<Resource<List<Card>>>
    val resourcePutCard = putCardResourceLiveData as LiveData<Resource<ResponseBody>>
    val resourceDeleteCard =
            deleteCardResourceLiveData as LiveData<Resource<ResponseBody>>
    val list = cardsLiveData as LiveData<List<Card>>
    val selectedCard = selectedCardLiveData as LiveData<Event<Card>>
}
