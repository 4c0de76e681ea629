/*
 * Renders the body of a payment bottom sheet from a PaymentState. Each composition picks one
 * screen: OTP or URL confirmation hand-off, a success or failure status, a loading placeholder, an
 * info error dialog, a card list, or the main payment form. PaymentBottomSheetContent keeps two
 * pieces of remembered UI state, the provider whose card list is open and the bonus picked in the
 * methods list, and gives setters for them to PaymentContentIfNotNull, which builds the form from
 * the loaded PaymentInfo and a remote config flag. The two status composables wrap
 * showPaymentStatus with a title, an illustration and a close button.
 */
package app.partners.paymentstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import app.designsystem.illustrations.PaymentError
import app.designsystem.illustrations.PaymentSuccess
import app.partners.paymentstatus.PaymentConfirmation.OtpConfirmation
import app.partners.paymentstatus.PaymentConfirmation.UrlConfirmation
import app.partners.paymentstatus.PaymentView.PaymentInfoLocale
import app.partners.paymentstatus.PaymentView.PaymentInfoState
import app.partners.paymentstatus.PaymentView.PaymentLocale
import app.partners.paymentstatus.PaymentView.PaymentProcessState
import pay.state.PaymentState
import app.partners.paymentstatus.PaymentView.PaymentStatusLocale
import app.partners.paymentstatus.PaymentView.UseBonusSwitcherState
import app.partners.paymentstatus.PaymentView.UsedBonusState
import config.remoteConfigProvider
import valvono.flow.CardList
import payment.ui.PaymentBalance
import payment.ui.PaymentInfoLoading
import payment.ui.PaymentMethods
import payment.ui.UseBonusSwitcher
import payment.ui.drawPaymentContent
import payment.ui.openKaspiPayment
import payment.ui.showDismissDialog
import payment.ui.showPaymentStatus
import payment4.PaymentInfo
import payment4.PaymentProvider
import payment4.PaymentProviderData

/**
 * Checks run in a fixed order and the first match ends the function through a return from inside
 * Box: process success, process failure, info loading, info error, open card list, then the form.
 * So a failed process hides loading and info errors, and a loading info state hides an info error.
 */
@Composable
fun PaymentBottomSheetContent(
    state: PaymentState,
    onRefreshBalance: () -> Unit,
    onShowCardEvent: () -> Unit,
    onKaspiClick: () -> Unit,
    open: (PaymentConfirmation) -> Unit,
    onSelected: (PaymentProviderData) -> Unit,
    onAddCardClicked: (PaymentProvider) -> Unit,
    onPayClick: () -> Unit,
    useBonusStateChanged: (Boolean) -> Unit,
    onOtpAlertDismiss: () -> Unit,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val backgroundColors = InitiumTheme.colors.background
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                backgroundColors.defaultColor,
                RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
            )
    ) {
        val paymentProcessState: PaymentProcessState = state.paymentProcessState
        // Set from the form's select-card callback and reset to null by the card list's dismiss,
        // so while it is non-null the card list replaces the form; it lives only as long as this
        // composable stays in the composition.
        var selectedProvider: PaymentProvider? by remember { mutableStateOf(null) }
        // Bonus chosen inside the payment methods list; it feeds both the form's balance display
        // and, after a success without a URL, the amount shown on the success screen.
        var bonus: Double? by remember { mutableStateOf(null) }
        val locale: PaymentLocale = state.locale
        // Only the no-URL success path returns here; after an OTP hand-off or a URL hand-off,
        // control falls through to the checks below, so the form or another screen is still drawn
        // underneath.
        if (paymentProcessState.success) {
            if (paymentProcessState.requiredOtp) {
                // This runs once when this branch enters the composition, not on every
                // recomposition while success and requiredOtp stay set.
                LaunchedEffect(Unit) {
                    open(OtpConfirmation)
                }
            } else {
                val url: String? = paymentProcessState.url
                if (url == null) {
                    // Reached only when success is set, no OTP is required and there is no URL,
                    // which makes this the final success screen for the flow.
                    PaymentStatusSuccess(
                        locale = locale.paymentStatus,
                        isFinal = paymentProcessState.isFinal,
                        balance = bonus,
                        onDismiss = onDismiss,
                    )
                    return
                }
                // The call is made directly during composition rather than in an effect, so it
                // runs again on every recomposition until the process state reports urlIsHandled
                // as true.
                if (!paymentProcessState.urlIsHandled) {
                    open(
                        UrlConfirmation(
                            url = url,
                            method = paymentProcessState.method,
                            params = paymentProcessState.params
                        )
                    )
                }
            }
        }
        // Checked separately from success, so if both flags are set the OTP effect or URL hand-off
        // above can fire and the error screen is still shown.
        if (paymentProcessState.fail) {
            PaymentStatusError(
                locale = locale.paymentStatus,
                onDismiss = onDismiss
            )
            val otpError: String? = paymentProcessState.otpError
            // An OTP error dialog is drawn over the error status; its dismiss goes to
            // onOtpAlertDismiss, while the status screen's close button uses onDismiss.
            if (otpError != null) {
                showDismissDialog(
                    title = locale.error.title,
                    text = otpError,
                    dismiss = onOtpAlertDismiss,
                )
            }
            return
        }
        if (state.paymentInfoState.isLoading) {
            PaymentInfoLoading()
            return
        }
        val paymentInfoState: PaymentInfoState = state.paymentInfoState
        val errorMessage: String? = paymentInfoState.error
        if (errorMessage != null) {
            // Dismissing this dialog calls onDismiss, the same callback as the status screens'
            // close buttons, rather than retrying the load.
            showDismissDialog(
                title = locale.error.title,
                text = errorMessage,
                dismiss = onDismiss,
            )
            return
        }
        val provider: PaymentProvider? = selectedProvider
        val paymentProviderData: PaymentProviderData? = paymentProcessState.paymentProviderData
        if (provider != null) {
            // Invoked during composition, so it fires on every recomposition while the card list
            // is shown, not just once when it opens.
            onShowCardEvent()
            CardList(
                locale = locale.bankCardPayment,
                selectedCardId = paymentProviderData?.cardId,
                cardInfo = provider,
                onSelected = onSelected,
                onAddCardClicked = onAddCardClicked,
                dismiss = {
                    selectedProvider = null
                },
            )
            return
        }
        // The form's two-argument selection callback is reduced to the provider data alone before
        // reaching the caller.
        PaymentContentIfNotNull(
            state = state,
            paymentProviderData = paymentProviderData,
            bonus = bonus,
            onRefreshBalance = onRefreshBalance,
            onSelected = { _, providerData ->
                onSelected(providerData)
            },
            onBonusSelected = { selectedBonus ->
                bonus = selectedBonus
            },
            onSelectCardClicked = { cardProvider ->
                selectedProvider = cardProvider
            },
            onAddCardClicked = onAddCardClicked,
            onPayClick = onPayClick,
            useBonusStateChanged = useBonusStateChanged,
            onKaspiClick = onKaspiClick,
        )
    }
}

/**
 * Draws nothing when the payment info has not loaded, since the data lookup returns early on null.
 */
@Composable
fun PaymentContentIfNotNull(
    state: PaymentState,
    paymentProviderData: PaymentProviderData?,
    bonus: Double?,
    onRefreshBalance: () -> Unit,
    onSelected: (PaymentProvider, PaymentProviderData) -> Unit,
    onBonusSelected: (Double?) -> Unit,
    onSelectCardClicked: (PaymentProvider) -> Unit,
    onAddCardClicked: (PaymentProvider) -> Unit,
    onPayClick: () -> Unit,
    useBonusStateChanged: (Boolean) -> Unit,
    onKaspiClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val paymentInfo: PaymentInfo = state.paymentInfoState.data ?: return
    val locale: PaymentInfoLocale = state.locale.paymentInfo
    // A missing balance is shown as 0.0 rather than hiding the balance.
    val balance: Double = paymentInfo.balance ?: 0.0
    val isBonusAvailable: Boolean? = paymentProviderData?.isBonusAvailable
    val usedBonus: UsedBonusState? = state.usedBonusState
    // A bonus balance is passed on only when every condition holds: usedBonusState and
    // useBonusSwitcherState are both present, the remote flag reads true, the provider data
    // reports bonus as available, and the switcher is enabled. For example, with the flag "true"
    // and the switcher enabled but isBonusAvailable null, the result is null.
    val balanceBonus: Double? = if (usedBonus != null) {
        val switcherState: UseBonusSwitcherState? = state.useBonusSwitcherState
        if (switcherState != null) {
            // Paying with bonuses is switched on by a remote config flag
            val payByBonusEnabled: String = remoteConfigProvider?.remoteConfig
                ?.getString("android_pay_by_bonus_enabled")
                ?.takeIf { it.isNotEmpty() }
                ?: "false"
            if (payByBonusEnabled.toBoolean() && isBonusAvailable == true && switcherState.isEnabled) {
                usedBonus.balance
            } else {
                null
            }
        } else {
            null
        }
    } else {
        null
    }
    val paymentProcessState: PaymentProcessState = state.paymentProcessState
    val isS2S: Boolean? = paymentProviderData?.isS2S
    // The layout is assembled from slot lambdas. The context read at the top of this function is
    // captured for the Kaspi launch, and the bonus picked by the user goes to the balance slot.
    drawPaymentContent(
        locale = locale,
        balance = balance,
        balanceBonus = balanceBonus,
        isLoading = paymentProcessState.isLoading,
        isS2S = isS2S,
        isInsufficient = state.isInsufficient,
        balanceContent = {
            PaymentBalance(
                paymentInfo = paymentInfo,
                bonus = bonus
            )
        },
        methodsContent = {
            PaymentMethods(
                paymentInfo = paymentInfo,
                state = state,
                paymentProviderData = paymentProviderData,
                onRefreshBalance = onRefreshBalance,
                onBonusSelected = onBonusSelected,
                onSelected = onSelected,
                onSelectCardClicked = onSelectCardClicked,
                onAddCardClicked = onAddCardClicked
            )
        },
        bonusContent = {
            UseBonusSwitcher(
                state = state,
                paymentProviderData = paymentProviderData,
                useBonusStateChanged = useBonusStateChanged
            )
        },
        kaspiClick = {
            openKaspiPayment(
                paymentInfo = paymentInfo,
                paymentProviderData = paymentProviderData,
                state = state,
                context = context,
                onKaspiClick = onKaspiClick
            )
        },
        onPayClick = onPayClick,
        modifier = modifier
    )
}

@Composable
fun PaymentStatusSuccess(
    locale: PaymentStatusLocale,
    isFinal: Boolean,
    balance: Double?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    // isFinal selects between the final and the regular success title; the success screen has no
    // description line.
    val title: String = if (isFinal) locale.paymentProcessSuccessFinalTitle else locale.paymentProcessSuccessTitle
    val drawable: Painter = PaymentSuccess
    // The balance is passed with the bonus locale, so a chosen bonus amount can be shown on the
    // success screen; it is null when no bonus was picked.
    showPaymentStatus(
        icon = drawable,
        title = title,
        description = null,
        balance = balance,
        bonusLocale = locale.bonus,
        button = {
            Button(onClick = onDismiss) {
                Text(text = locale.closeBtnLabel)
            }
        },
        modifier = modifier,
    )
}

@Composable
fun PaymentStatusError(
    locale: PaymentStatusLocale,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val drawable: Painter = PaymentError
    // Unlike the success screen, the error status always has a description and never shows a
    // balance.
    showPaymentStatus(
        icon = drawable,
        title = locale.paymentProcessErrorTitle,
        description = locale.paymentProcessErrorDescription,
        balance = null,
        bonusLocale = locale.bonus,
        button = {
            Button(onClick = onDismiss) {
                Text(text = locale.closeBtnLabel)
            }
        },
        modifier = modifier,
    )
}
