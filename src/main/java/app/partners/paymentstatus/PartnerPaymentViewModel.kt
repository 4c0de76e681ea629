/*
 * Holds the partner payment screen state and its payment logic. init builds one StateFlow with
 * translated labels, empty sub-states and the main account, then loads bonus-spend settings in the
 * background. The bonus split depends on those settings and on order info written into
 * mutableState by LoadPaymentOrderInfoAction. Each arrival recomputes the split through
 * computeBalance, and it stays null until both are present. pay sends the chosen method to the
 * repository and stores the outcome through clearError, showPaymentProcessing and
 * applyPaymentResult, while canPay reads the same state.
 */
package app.partners.paymentstatus

import app.money.Failure
import app.money.Success
import app.viewmodel2.ScopedViewModel
import messenger2.MessengerViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.payment2.PaymentApi
import app.bonus2.BonusSpendCheckerProvider
import payment4.GooglePayRequest
import payment4.PaymentBody
import payment4.PaymentInfo
import payment4.PaymentProviderData
import payment4.PaymentResult
import app.account.AccountInfo2
import my.beeline.hub.feature.header.api.di.BonusRefreshObserver
import localization.Translator
import app.analytics8.Analytics
import logging.AppLogger

internal class PartnerPaymentViewModel(
    translator: Translator,
    accountInfo: AccountInfo2,
    val analytics: Analytics,
    internal val paymentRepository: PaymentApi,
    internal val balanceRepository: BonusSpendCheckerProvider,
    internal val preferences: MessengerViewModel,
    val partnerDependencies: BonusRefreshObserver
) : ScopedViewModel() {

    var lastPartnerOrderId: String = ""
    var lastPartnerCode: String = ""

    /**
     * Internal so that LoadPaymentOrderInfoAction can write it; state exposes the same flow
     * read-only.
     */
    internal val mutableState: MutableStateFlow<PaymentView.State>

    val state: StateFlow<PaymentView.State>

    init {
        val account = accountInfo.getMainAccount()

        val localization = PaymentView.Locale(
            paymentInfo = PaymentView.PaymentInfoLocale(
                amountLabel = translator.translate("partner.total"),
                cashbackLabel = translator.translate("partner.cashback"),
                paymentMethods = translator.translate("partner.payment.methods"),
                linkedText = translator.translate("partner.linked"),
                notEnoughMoney = PaymentView.NotEnoughMoney(
                    title = translator.translate("partner.insufficient.funds.title"),
                    message = translator.translate("kaspi_topup_subtitle")
                ),
                kaspiBtnLabel = translator.translate("kaspi_topup_button"),
                payBtnLabel = translator.translate("partner.pay"),
                paymentProcessingBtnLabel = translator.translate("partner.payment_in_process")
            ),
            bankCardPayment = PaymentView.BankCardPaymentLocale(
                chooseCard = translator.translate("partner.choose_card"),
                selectCard = translator.translate("payment.other_card.choose_card"),
                addCardTitle = translator.translate("payment.other_card.add_card"),
                addCardDesc = translator.translate("payment.other_card.add_card.additional_info"),
                readyBtnLabel = translator.translate("partner.ready")
            ),
            paymentStatus = PaymentView.PaymentStatusLocale(
                paymentProcessSuccessFinalTitle = translator.translate("payment.other_card.success"),
                paymentProcessSuccessPendingTitle = translator.translate("payment_accepted"),
                bonus = PaymentView.BonusLocale(
                    title = translator.translate("payment.balance"),
                    subtitle = translator.translate("payment.bonuses_amount_format"),
                    descriptionTitle = translator.translate("payment.balance_text"),
                    description = translator.translate("payment.balance_text_description")
                ),
                paymentProcessErrorTitle = translator.translate("payment.other_card.error"),
                paymentProcessErrorDescription = translator.translate("payment.other_card.error_text"),
                closeBtnLabel = translator.translate("close")
            ),
            error = PaymentView.ErrorLocale(
                defaultErrorTitle = translator.translate("error"),
                errorLinkedNotEnoughMoney = translator.translate("partner.linked.not_enough_money"),
                errorNotEnoughMoney = translator.translate("partner.not_enough_money")
            )
        )

        mutableState = MutableStateFlow(
            PaymentView.State(
                paymentInfoState = PaymentView.PaymentInfoState(),
                paymentProcessState = PaymentView.PaymentProcessState(),
                useBonusState = null,
                usedBonusState = null,
                isInsufficient = false,
                phone = account,
                locale = localization
            )
        )
        state = mutableState.asStateFlow()

        scope.launch {
            // Runs after the initial state exists, so the update below sees whatever order info
            // has been stored meanwhile.
            val bonusSettings = balanceRepository.checker.checkBonusSpend()

            // Stores the settings and the split; the split is null when the order info has not
            // been loaded yet, and LoadPaymentOrderInfoAction computes it later.
            mutableState.update {
                it.copy(
                    useBonusState = bonusSettings,
                    usedBonusState = computeBalance(bonusSettings, it.paymentInfoState.data)
                )
            }
        }
    }

    // True when the selected payment method cannot cover the order.
    fun canPay(paymentData: PaymentProviderData?, bonusState: PaymentView.UseBonusSwitcherState?): Boolean {
        // When neither the argument nor state has bonus settings, the result is true only if
        // provider data exists and reports canPay false.
        val localBonusState = bonusState ?: state.value.useBonusState
        ?: return paymentData?.canPay == false
        // The same fallback applies when no bonus split has been computed yet.
        val usedBonusState =
            state.value.usedBonusState ?: return paymentData?.canPay == false

        // Gives true when the payment falls short. With bonuses allowed and selected, this happens
        // if the rest left after bonuses exceeds the method balance, e.g. rest 60.00 against
        // balance 50.0 gives true. Otherwise the result is the inverse of canPay, which is also
        // used when the balance is unknown. Null provider data gives false.
        val enough = paymentData?.let { data ->
            val balance = data.balance ?: return@let !data.canPay

            if (data.possibleToUseBonuses
                && localBonusState.isSelected
            ) {
                return@let usedBonusState.balance > balance
            }

            return@let !data.canPay
        } ?: false

        return enough
    }

    // Splits the order amount into the part covered by bonuses and the rest to pay.
    internal fun computeBalance(balance: PaymentView.UseBonusSwitcherState?, paymentInfo: PaymentInfo?): PaymentView.UsedBonusState? {
        // Needs both bonus settings and order info; a null amount also yields null.
        if (balance == null || paymentInfo == null) return null

        return paymentInfo.amount?.let { amount ->
            var bonus = BigDecimal(balance.bonus).setScale(2, RoundingMode.HALF_DOWN)
            val price = BigDecimal(amount).setScale(2, RoundingMode.HALF_DOWN)

            val rest: BigDecimal
            // A bonus below the price leaves the difference to pay, e.g. bonus 40.00 on 100.00
            // leaves 60.00. Otherwise the bonus is capped at the price, e.g. 150.00 on 100.00 uses
            // 100.00 and leaves 0.
            if (bonus < price) {
                rest = price.subtract(bonus)
            } else {
                rest = BigDecimal.ZERO
                bonus = price
            }

            PaymentView.UsedBonusState(usedBonus = bonus.toDouble(), balance = rest.toDouble())
        }
    }

    /**
     * Replaces the whole process state with fail = true, so provider data, URL and loading
     * flags go back to their defaults.
     */
    fun showPaymentProcessing() {
        mutableState.update { it.copy(paymentProcessState = PaymentView.PaymentProcessState(fail = true)) }
    }
    
    fun pay(partnerOrderId: String, partnerCode: String) {
        // Does nothing until a payment method has been stored in the process state.
        val providerData = state.value.paymentProcessState.paymentProviderData ?: return
        // For Google Pay without a token no request is sent and only the amount, or 0.0 if
        // unknown, is passed on; a request goes out only on a call where the provider data carries
        // a token.
        if (providerData.method == "GOOGLE_PAY"
            && providerData.googleToken == null
        ) {
            // The Google Pay manager's onSearchQuery(price) opens the Google Pay sheet.
            preferences.onSearchQuery(
                (state.value.paymentInfoState.data?.amount ?: 0.0).toString()
            )
            return
        }

        scope.launch {
            // The bonus choice and split are read when the coroutine runs, not when pay was
            // called.
            val requestBonus = state.value.useBonusState?.isSelected ?: false
            val usedBonus = state.value.usedBonusState

            providerData.let {
                // Bonuses are sent only when the method allows them and the user switched them on.
                val useBonus = it.possibleToUseBonuses && requestBonus

                analytics.logPartnerPaymentsPayClicked(
                    partnerCode,
                    partnerOrderId,
                    it.method,
                    useBonus
                )

                // Resets the outcome of an earlier attempt before the request while keeping the
                // chosen method.
                clearError()

                // Only a Google Pay token produces a request body; other methods send null.
                val bodyGooglePay = it.googleToken?.let { token ->
                    GooglePayRequest(paymentToken = token)
                }

                val status = paymentRepository.payOrder(
                    partnerCode,
                    partnerOrderId,
                    PaymentBody(
                        paymentMethod = it.method,
                        cardId = it.cardId,
                        useBonuses = useBonus,
                        googlePayRequest = bodyGooglePay,
                        bonusAmount = usedBonus?.usedBonus
                    )
                )
                when (status) {
                    is Failure -> {
                        // A failed request is logged, and its message reaches only the log, not
                        // the state.
                        AppLogger.error("partner payment process error: ${status.message}")

                        showPaymentProcessing()
                    }

                    is Success -> {
                        val payment = status.value

                        // The bonus balance is refreshed only when bonuses were spent and the
                        // payment finished without a redirect URL. The refresh runs in its own
                        // coroutine, so storing the result does not wait for it.
                        if (useBonus
                            && payment.status
                            && payment.url == null
                        ) {
                            scope.launch {
                                partnerDependencies.refresh()
                            }
                        }

                        applyPaymentResult(payment)
                    }
                }
            }
        }
    }

    fun clearError() {
        // Builds a fresh process state in which only isS2S and provider data survive; every other
        // field takes its default.
        mutableState.update { state ->
            state.copy(
                paymentProcessState = PaymentView.PaymentProcessState(
                    success = false,
                    isS2S = state.paymentProcessState.isS2S,
                    isLoading = false,
                    paymentProviderData = state.paymentProcessState.paymentProviderData
                )
            )
        }
    }

    fun applyPaymentResult(paymentResult: PaymentResult) {
        // Copies over the current process state, so provider data, isS2S and fail stay;
        // urlIsHandled goes back to false so the new URL counts as not yet handled.
        mutableState.update { state ->
            state.copy(
                paymentProcessState = state.paymentProcessState.copy(
                    success = paymentResult.status,
                    url = paymentResult.url,
                    urlIsHandled = false,
                    method = paymentResult.redirectMethod,
                    params = paymentResult.redirectParams,
                    requiredOtp = paymentResult.requiredOtp
                )
            )
        }
    }
}
