/*
 * Loads the cards for the phone number stored in preferences and runs rename, make-default and
 * delete requests through the repository. Each request is started in viewModelScope. It posts a
 * loading Resource first, then either a success Resource or an error Resource built by
 * errorHandler. The list request fills two outputs: cards carries the request state and
 * cardsLiveData carries the plain list. Taps on a card reach the screen through cardEvents as
 * one-time Events.
 */
package app.ui.managecards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import my.beeline.hub.ui.common.base.BaseViewModel
import app.network4.ApiErrorMapper
import my.beeline.hub.utils.Event
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.CardRequestBody
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.preferences.Preferences
import okhttp3.ResponseBody

class ManageCardsViewModel(
    val cardsRepository: CardsRepository,
    val preferences: Preferences,
    val errorHandler: ApiErrorMapper,
) : BaseViewModel() {
    private val cardsResult = MutableLiveData<Resource<List<Card>>>()
    val cards: LiveData<Resource<List<Card>>> = cardsResult
    val cardsLiveData = MutableLiveData<List<Card>>()
    val cardEvents = MutableLiveData<Event<Card>>()
    private val makeDefaultResult = MutableLiveData<Resource<ResponseBody?>>()
    val makeDefaultState: LiveData<Resource<ResponseBody?>> = makeDefaultResult
    private val renameResult = MutableLiveData<Resource<ResponseBody?>>()
    val renameState: LiveData<Resource<ResponseBody?>> = renameResult
    private val deleteResult = MutableLiveData<Resource<ResponseBody?>>()
    val deleteState: LiveData<Resource<ResponseBody?>> = deleteResult

    /**
     * Each tap wraps the card in a new Event, so the screen can take its content once.
     */
    val manageCardsCallback = object : ManageCardsCallback {
        override fun openModalMenu(card: Card) {
            cardEvents.postValue(Event(card))
        }
    }

    fun refreshData() {
        viewModelScope.launch {
            cardsResult.postValue(Resource.loading())
            try {
                val all = cardsRepository.getCards(preferences.phoneNumber)
                val withoutOperatorBalance = all
                    .filter { it.availablePaymentMethod == null }
                cardsResult.postValue(Resource.success(withoutOperatorBalance))
                // The same filtered list goes to both outputs. On error only cards changes, so the
                // shown list keeps its previous contents.
                cardsLiveData.postValue(withoutOperatorBalance)
            } catch (e: Exception) {
                cardsResult.postValue(Resource.error(null, null, errorHandler.toException(e)))
            }
        }
    }

    // A card without an id posts a successful result with no response
    fun renameCard(card: Card) {
        viewModelScope.launch {
            renameResult.postValue(Resource.loading())
            try {
                val response = card.id?.let { cardId ->
                    cardsRepository.putCard(
                        account = preferences.phoneNumber,
                        id = cardId.toInt(),
                        body = CardRequestBody(name = card.name)
                    )
                }
                renameResult.postValue(Resource.success(response))
            } catch (e: Exception) {
                renameResult.postValue(Resource.error(null, null, errorHandler.toException(e)))
            }
        }
    }

    fun makeDefaultCard(card: Card) {
        viewModelScope.launch {
            makeDefaultResult.postValue(Resource.loading())
            try {
                val response = card.id?.let { cardId ->
                    cardsRepository.putCard(
                        account = preferences.phoneNumber,
                        id = cardId.toInt(),
                        body = CardRequestBody(primary = true)
                    )
                }
                makeDefaultResult.postValue(Resource.success(response))
            } catch (e: Exception) {
                makeDefaultResult.postValue(Resource.error(null, null, errorHandler.toException(e)))
            }
        }
    }

    fun deleteCard(card: Card) {
        viewModelScope.launch {
            deleteResult.postValue(Resource.loading())
            try {
                // As with rename, a card without an id gives a successful result with a null
                // response. The screen then still shows its toast and reloads.
                val response = card.id?.let { cardId ->
                    cardsRepository.deleteCard(preferences.phoneNumber, cardId.toInt())
                }
                deleteResult.postValue(Resource.success(response))
            } catch (e: Exception) {
                deleteResult.postValue(Resource.error(null, null, errorHandler.toException(e)))
            }
        }
    }

    /**
     * This is the type of manageCardsCallback; the fragment calls openModalMenu on it when a row
     * is tapped.
     */
    interface ManageCardsCallback {
        fun openModalMenu(card: Card)
    }
}
