/*
 * Drives a balance top-up screen by keeping its state in one state flow, loading saved cards for
 * an account and starting a payment. startPayment sets the loading flag and then branches on
 * whether a card was chosen: with no card it starts a new-card payment, and with a card it makes a
 * one-click charge. Each branch calls a payment repository in a coroutine on the view model's
 * scope. On success it navigates to a web, status or Google Pay feature screen, and it clears the
 * loading flag afterwards. loadCards writes the mapped card list into the same state.
 */
package app.ui.topup

import app.money.onFailure
import app.money.onInternalError
import app.money.onSuccess
import app.payment.lifecycle.PaymentView
import app.viewmodel2.ScopedViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.beeline.hub.data.models.payment.Card
import my.beeline.hub.data.models.payment.InitPaymentCreationRequestBody
import my.beeline.hub.data.models.payment.InitPaymentCreationResponse
import my.beeline.hub.data.models.payment.PutOneClickPaymentRequestBody
import my.beeline.hub.payment.status.PaymentStatusActivity
import my.beeline.hub.payment.status.PaymentStatusScreen
import my.beeline.hub.payment.web.PaymentWebScreen
import my.beeline.hub.utils.PaymentFromType
import paymentcard.PaymentCardModel
import paymentcard.PaymentIcon

class TopUpViewModel(
    val dependencies: PaymentDependencies,
    private val args: Args
) : ScopedViewModel() {

    val state: MutableStateFlow<PaymentView.State>

    init {
        // The account falls back from args to subAccount to mainAccount, and an empty string
        // counts as missing. For example, if args gives "" and subAccount is null, mainAccount is
        // used.
        var initialAccount = args.initialAccount
        if (initialAccount.isNullOrEmpty()) {
            initialAccount = dependencies.topUpMapper.subAccount
        }
        if (initialAccount.isNullOrEmpty()) {
            initialAccount = dependencies.topUpMapper.mainAccount
        }
        val initialAmount = args.initialAmount ?: 0
        state = MutableStateFlow(
            PaymentView.State(
                initialAccount = initialAccount,
                initialAmount = initialAmount,
                limitsPair = 100 to 252500,
                minAmountFieldLength = 3,
            )
        )
    }

    /**
     * Returns null for a card without an id, so the mapNotNull in loadCards drops it. The "card"
     * and "googlepay" methods map directly, and any other non-null method gets ADD_CARD. A null
     * method is decided by the first digit of the masked PAN: '4' gives VISA, while any other
     * digit or a missing PAN gives MASTERCARD.
     */
    private fun Card.mapCard(): PaymentCardModel? {
        val id = id ?: return null
        return PaymentCardModel(
            id = id,
            isDefault = defaultCard,
            name = name,
            panMasked = panMasked,
            icon = when (availablePaymentMethod) {
                "card" -> PaymentIcon.CARD
                "googlepay" -> PaymentIcon.GOOGLE_PAY
                null -> when (panMasked?.firstOrNull()) {
                    '4' -> PaymentIcon.VISA
                    null -> PaymentIcon.MASTERCARD
                    else -> PaymentIcon.MASTERCARD
                }
                else -> PaymentIcon.ADD_CARD
            }
        )
    }

    /**
     * The loading flag is raised before either coroutine starts, and each branch lowers it when
     * its request finishes. A null payMethod means paying with a new card.
     */
    fun startPayment(account: String, amount: Int, payMethod: PaymentCardModel?) {
        state.update { it.copy(isLoading = true) }
        when (payMethod) {
            null -> preferNewCardPayment(account, amount)
            else -> preferOneClickPayment(account, amount, payMethod)
        }
    }

    fun loadCards(account: String) {
        scope.launch {
            try {
                val cards = dependencies.cardsRepository.getCards(account)
                // An empty result leaves the existing payment methods as they are. The catch
                // prints any exception and swallows it, which also leaves the state unchanged.
                if (cards.isNotEmpty()) {
                    state.update {
                        it.copy(
                            paymentMethods = cards.mapNotNull { card -> card.mapCard() }.toPersistentList()
                        )
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun preferNewCardPayment(account: String, amount: Int) {
        scope.launch {
            // The request is sent under mainAccount, while the number being topped up goes in the
            // body after normalizePhone. For example, "+7 (701) 1234567" becomes "77011234567".
            dependencies.paymentRepository.initPaymentCreation(
                dependencies.topUpMapper.mainAccount,
                InitPaymentCreationRequestBody(
                    msisdn = account.normalizePhone(),
                    amount = amount,
                    emptyList(),
                ),
                false,
            ).onSuccess { body ->
                dependencies.profileRepository.navigateTo(
                    if (body.isGooglePay) {
                        // A Google Pay response opens the feature built from its URL. Otherwise
                        // the web screen receives the response with isFromSyriTro taken from args.
                        dependencies.analytics.createRootFeature(body.url)
                    } else {
                        PaymentWebScreen(
                            paymentResponse = body.copy(isFromSyriTro = args.isFromSyriTro),
                            paymentFromType = args.paymentFromType
                        )
                    }
                )
                // The loading flag is cleared on success, on failure and on an internal error.
                state.update { it.copy(isLoading = false) }
            }.onFailure { _, _ ->
                state.update { it.copy(isLoading = false) }
            }.onInternalError {
                state.update { it.copy(isLoading = false) }
            }
        }
    }

    private fun preferOneClickPayment(account: String, amount: Int, payMethod: PaymentCardModel) {
        scope.launch {
            // Here msisdn is the account as given, while the status data below uses the normalized
            // phone.
            dependencies.paymentRepository.putOneClickPayment(
                dependencies.topUpMapper.mainAccount,
                body = PutOneClickPaymentRequestBody(
                    msisdn = account,
                    amount = amount,
                    cardId = payMethod.id
                ),
            ).onSuccess { body ->
                val statusData = InitPaymentCreationResponse(
                    phone = account.normalizePhone(),
                    amount = amount.toString(),
                    cardNumber = payMethod.panMasked,
                    customerReference = body.customerReference,
                    cardId = payMethod.id.toString(),
                    url = body.url.orEmpty(),
                    status = body,
                    isFromSyriTro = args.isFromSyriTro
                )
                // Navigation follows the same Google Pay test as the new-card path, and a
                // non-Google Pay response opens the status screen.
                dependencies.profileRepository.navigateTo(
                    if (statusData.isGooglePay) {
                        dependencies.analytics.createRootFeature(statusData.url)
                    } else {
                        PaymentStatusScreen(
                            args = PaymentStatusActivity.Args(statusData, args.paymentFromType)
                        )
                    }
                )
            }
            // This line sits outside onSuccess, so loading is cleared whatever the outcome, and
            // after navigation when the call succeeds.
            state.update { it.copy(isLoading = false) }
        }
    }

    class ComponentHolder(val dependencies: PaymentDependencies)

    data class Args(
        val isFromSyriTro: Boolean = false,
        val paymentFromType: PaymentFromType? = null,
        val initialAccount: String? = null,
        val initialAmount: Int? = null
    )

    /**
     * Only the characters '+', ' ', '(' and ')' are removed. Dashes and any other characters stay
     * in the string.
     */
    private fun String.normalizePhone() =
        replace("+", "")
            .replace(" ", "")
            .replace("(", "")
            .replace(")", "")
}
