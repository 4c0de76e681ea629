/*
 * Backs a payment screen. It loads the user's saved cards, keeps one card selected and marked as
 * default, and starts a payment with that card. Card lists passed to handleCards, or item clicks,
 * set the selection, and updateDefaultCard republishes the flagged list through getList.
 * onContinueClick stores phone and amount, blocks back press, then sends a one-click payment for a
 * card with an id or a payment creation otherwise. Each request reports loading, then success or
 * error, on its own shared flow, which only delivers to collectors active at emit time.
 */
package my.beeline.hub.payment

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PaymentStatus
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import my.beeline.hub.data.payment.cards.CardsRepository
import my.beeline.hub.data.payment.core_payment.CorePaymentRepository
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.network.BaseErrorHandler
import my.beeline.hub.ui.common.interfaces.RecyclerItemClickCallback

class PaymentViewModel(
    private val corePaymentRepository: CorePaymentRepository,
    private val cardsRepository: CardsRepository,
    private val baseErrorHandler: BaseErrorHandler,
    private val preferences: Preferences
) : ViewModel() {
    /**
     * Set to true when a payment starts; only disableBackPress or isBackPressedEnabled set it
     * back.
     */
    private val backPressBlockedState = MutableStateFlow(false)
    val onBackPressedBlocked: StateFlow<Boolean> = backPressBlockedState.asStateFlow()

    /**
     * No replay and no buffer: emit suspends until current collectors take the value, and a value
     * emitted with no collector is lost.
     */
    private val cardsResourceFlow = MutableSharedFlow<Resource<List<Card>>>()
    val resourceGetCards: Flow<Resource<List<Card>>> = cardsResourceFlow.asSharedFlow()

    private val paymentStatusResourceFlow = MutableSharedFlow<Resource<PaymentStatus>>()
    val resourcePutOneClickPayment: Flow<Resource<PaymentStatus>> =
        paymentStatusResourceFlow.asSharedFlow()

    private val initPaymentCreationResourceFlow =
        MutableSharedFlow<Resource<InitPaymentCreationResponse>>()
    val resourceInitPaymentCreations: Flow<Resource<InitPaymentCreationResponse>> =
        initPaymentCreationResourceFlow.asSharedFlow()

    /**
     * Null after an empty list reaches handleCards; its id decides which payment request
     * initPayment sends.
     */
    var selectedCard = ObservableField<Card>()
    /**
     * Holds the last non-empty list given to handleCards; an empty list clears the selection but
     * leaves this list unchanged.
     */
    private var cards: List<Card> = ArrayList()
    private val listFlow = MutableSharedFlow<List<Any>>()

    private var amount: Int = 0
    private var phone: String = ""

    private val onRecyclerItemClickCallback = object : RecyclerItemClickCallback {
        // A non-Card item leaves the selection unchanged but the list is still republished.
        override fun onItemClick(any: Any) {
            if (any is Card) {
                selectedCard.set(any)
            }
            updateDefaultCard()
        }
    }

    fun getList(): Flow<List<Any>> {
        return listFlow
    }

    fun getOnRecyclerViewItemClickListener(): RecyclerItemClickCallback =
        onRecyclerItemClickCallback

    // Marks the selected card as default: matched by id, or by payment method for cards without an id
    fun updateDefaultCard() {
        cards.forEach {
            // Example: if the selected card has id "5", the card with id "5" gets true and other
            // cards with ids get false. A card without an id is compared by availablePaymentMethod
            // with the selected card's method instead.
            it.defaultCard = if (selectedCard.get() != null)
                if (it.id != null) it.id == selectedCard.get()?.id else it.availablePaymentMethod == selectedCard.get()?.availablePaymentMethod
            else false
        }
        // The emitted list is a new list object, but it holds the same Card instances whose flags
        // were just changed.
        val list = ArrayList<Any>()
        list.addAll(cards)
        viewModelScope.launch {
            listFlow.emit(list)
        }
    }

    fun disableBackPress(bool: Boolean) {
        viewModelScope.launch {
            backPressBlockedState.value = bool
        }
    }

    fun getCards() {
        viewModelScope.launch {
            cardsResourceFlow.emit(Resource.loading())
            try {
                val result = cardsRepository.getCards(preferences.phoneNumber)
                // The repository order is reversed before it is published.
                cardsResourceFlow.emit(Resource.success(result.reversed()))
            } catch (e: Exception) {
                cardsResourceFlow.emit(Resource.error(null, null, baseErrorHandler.handleError(e)))
            }
        }
    }

    fun handleCards(cards: List<Card>) {
        if (cards.isNotEmpty()) {
            this.cards = cards
            selectedCard.set(
                try {
                    // first throws when no card is flagged default, so the catch falls back to the
                    // first card.
                    cards.first { it.defaultCard }
                } catch (e: NoSuchElementException) {
                    cards[0]
                }
            )
        } else selectedCard.set(null)
        updateDefaultCard()
    }

    fun isBackPressedEnabled(bool: Boolean) {
        viewModelScope.launch {
            backPressBlockedState.value = bool
        }
    }

    fun onContinueClick(phone: String, amount: String) {
        this.phone = phone
        // amount must be a plain integer string; otherwise toInt throws here, before back press is
        // blocked or any request starts.
        this.amount = amount.toInt()
        viewModelScope.launch {
            isBackPressedEnabled(true)
            initPayment()
        }
    }

    private fun initPayment() {
        viewModelScope.launch {
            // A card with an id uses the one-click request; a card without an id goes through
            // payment creation.
            if (selectedCard.get()?.id != null) putOneClickPayment() else initPaymentCreation()
        }
    }

    private suspend fun putOneClickPayment() {
        paymentStatusResourceFlow.emit(Resource.loading())
        try {
            // The id is converted with toInt; a non-numeric id throws inside the try and is
            // published as an error.
            val body = selectedCard.get()!!.id?.let {
                PutOneClickPaymentRequestBody(
                    phone,
                    amount,
                    it.toInt()
                )
            }
            val response = body?.let {
                corePaymentRepository.putOneClickPayment(
                    preferences.phoneNumber,
                    it
                )
            }
            // If the card had no id, body and response stay null and success carries null.
            paymentStatusResourceFlow.emit(Resource.success(response))
        } catch (e: Exception) {
            paymentStatusResourceFlow.emit(Resource.error(null, null, baseErrorHandler.handleError(e)))
        }
    }

    private suspend fun initPaymentCreation() {
        initPaymentCreationResourceFlow.emit(Resource.loading())
        try {
            val body = InitPaymentCreationRequestBody(
                phone,
                amount,
                listOf(selectedCard.get()!!.availablePaymentMethod ?: "")
            )
            val response = corePaymentRepository.initPaymentCreation(
                preferences.phoneNumber,
                body
            )
            initPaymentCreationResourceFlow.emit(Resource.success(response))
        } catch (e: Exception) {
            initPaymentCreationResourceFlow.emit(Resource.error(null, null, baseErrorHandler.handleError(e)))
        }
    }
}
