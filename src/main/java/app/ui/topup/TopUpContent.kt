/*
 * Builds the top-up screen. The top-level TopUpContent collects localization and wraps everything
 * in a Scaffold whose top bar calls onClose and whose body is TopUpContent.invoke. That body
 * collects the view model state, keeps account, amount and selected payment method in local
 * Compose state, and passes them to the field section and method selector. The bottom button
 * submits through payWithCallback and is enabled only while both fields are filled and nothing is
 * loading. While loading, a spinner dialog is drawn over the screen.
 */
package app.ui.topup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.lifecycle.PaymentView
import payment.topup.composable.PaymentMethodSelector
import payment.topup.composable.TopFieldsSection
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import paymentcard.PaymentCardModel
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import ui.divider.Divider
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import app.designsystem.navbar.InitiumTopAppBarTitle
import androidx.compose.material.Scaffold

/**
 * Reached through the explicit invoke call in the Scaffold body; the top-level TopUpContent
 * function takes different parameters.
 */
object TopUpContent {
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues,
        viewModel: PaymentView,
        stateHolder: State<PaymentView.Localization>,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            // Each emission of viewModel.state recomposes this box; the code below reads the
            // latest snapshot through uiState.value.
            val uiState = viewModel.state.collectAsState()
            // The initializer runs only when there is no saved value, so later changes to
            // initialAccount are not copied in; orEmpty turns a null account into an empty field.
            val accountState = rememberSaveable(key = "accountState") {
                mutableStateOf(uiState.value.initialAccount.orEmpty())
            }
            // A non-positive amount starts as an empty field
            val initialAmount = remember {
                // For example, 0 or -5 gives an empty string and 500 gives "500"; remember has no
                // keys, so this runs once.
                if (uiState.value.initialAmount <= 0) "" else uiState.value.initialAmount.toString()
            }
            val amountState = rememberSaveable(key = "amountState") {
                mutableStateOf(initialAmount)
            }
            // Plain remember, unlike the text fields: the selection is lost on recreation and
            // falls back to the first method flagged isDefault, or null.
            val selectedMethodState = remember {
                mutableStateOf<PaymentCardModel?>(uiState.value.paymentMethods?.firstOrNull { it.isDefault })
            }
            // Keyed on both field values and isLoading, so it is recomputed when any of them
            // changes.
            val isFieldsFilled = rememberSaveable(accountState.value, amountState.value, uiState.value.isLoading, key = "isFieldsFilled") {
                // Example: account "7001234567" with an empty amount gives false; with amount
                // "100" and isLoading false it gives true.
                mutableStateOf(
                    accountState.value.isNotEmpty() && amountState.value.isNotEmpty() && !uiState.value.isLoading
                )
            }

            // The Dialog overlays the column and the button, and its empty onDismissRequest keeps
            // it open until isLoading turns false and this branch leaves composition.
            if (uiState.value.isLoading) LoadingContent()

            // The button is a sibling of this column inside the Box, not part of the scroll, so it
            // stays pinned to the bottom while the fields scroll.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState(), true),
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // ValueSetter mode 0 casts each input to String and ignores text longer than
                    // 10 characters, leaving the previous account value in place.
                    val onAccountNumberChange = remember { ValueSetter(accountState, 0) }
                    // Unlike the account, the amount is stored without any length check.
                    val onAmountChange = remember { { value: String -> amountState.value = value } }
                    TopFieldsSection(
                        localization = stateHolder.value,
                        accountValue = accountState,
                        amountValue = amountState,
                        minAmountLength = uiState.value.minAmountFieldLength,
                        onAccountChange = onAccountNumberChange,
                        onAmountChange = onAmountChange,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        amountRange = uiState.value.limitsPair,
                    )
                    // These keyless lambdas capture the State objects rather than their values, so
                    // reading .value on click sees the current input.
                    val onMethodSelected = remember {
                        { method: PaymentCardModel? -> selectedMethodState.value = method }
                    }
                    // pay takes the amount first; toIntOrNull turns an empty or non-numeric amount
                    // such as "12a" into 0.
                    val onAddCardClick = remember {
                        { viewModel.pay(amountState.value.toIntOrNull() ?: 0, accountState.value) }
                    }
                    PaymentMethodSelector(
                        isLoading = isFieldsFilled.value,
                        cards = uiState.value.paymentMethods,
                        localization = stateHolder.value,
                        selectedPayment = selectedMethodState,
                        onPaymentMethodClick = onMethodSelected,
                        onNewPaymentMethodClick = onAddCardClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp),
                    )
                }
            }
            // payWithCallback takes the account first, then the parsed amount (0 if unparseable),
            // then the selected method, which may be null.
            val onTopUpClick = remember {
                { viewModel.payWithCallback(accountState.value, amountState.value.toIntOrNull() ?: 0, selectedMethodState.value) }
            }
            InitiumStandardButton(
                text = stateHolder.value.topUpButton,
                onClick = onTopUpClick,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                enabled = isFieldsFilled.value,
            )
        }
    }
}

@Composable
internal fun LoadingContent() {
    // Back presses and outside taps do nothing, because the dismiss callback is empty.
    Dialog(onDismissRequest = {}) {
        CircularProgressIndicator()
    }
}

@Composable
internal fun TopAppBarContent(title: String, onNavigateUp: () -> Unit, modifier: Modifier) {
    // The column stacks the app bar above a divider; the back icon has no content description.
    Column(modifier) {
        InitiumTopAppBar(
            title = {
                InitiumTopAppBarTitle({ Text(title) })
            },
            navigationIcon = {
                IconButton(onClick = onNavigateUp) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            }
        )
        Divider()
    }
}

@Composable
internal fun TopUpContent(
    component: PaymentView,
    modifier: Modifier
) {
    // Recomposes whenever the component's localization flow emits a new value.
    val localization = component.localization.collectAsState()

    // The Scaffold's inner padding is passed on as it and applied by TopUpContent.invoke, which
    // keeps the body clear of the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBarContent(
                modifier = Modifier.fillMaxWidth(),
                title = localization.value.appBarTitle,
                onNavigateUp = component::onClose
            )
        },
        content = {
            TopUpContent.invoke(it, component, localization)
        }
    )
}
