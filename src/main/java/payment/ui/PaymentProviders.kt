/*
 * Renders a titled list of payment providers and marks one as selected. Each provider takes one of
 * three paths: renderCardPayment when it has a cards list, GooglePayButton when its methodId is
 * GOOGLE_PAY, otherwise renderProvider. The initial selection comes from providerData's method,
 * falling back to the first provider, and is reported through onSelected along with providerData's
 * card id. Taps go through the same callback. The highlighted row changes only when providerData
 * changes, and nothing is drawn below the title when list.value is null.
 */
package payment.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.designsystem.text.Text
import my.beeline.hub.coredata.models.ImmutableList
import app.chat.bubble.GooglePayButton
import app.partners.paymentstatus.PaymentView.BankCardPaymentLocale
import valvono.flow.renderCardPayment
import payment4.CardPaymentData
import payment4.PaymentProvider
import payment4.PaymentProviderData
import spacer.SpacerComponent
import theme.AppTheme

/**
 * enabled reaches only the renderProvider rows; the card and Google Pay rows do not receive it.
 */
@Composable
internal fun PaymentProviders(
    title: String,
    locale: BankCardPaymentLocale,
    list: ImmutableList<PaymentProvider>,
    providerData: PaymentProviderData?,
    enabled: Boolean,
    onRefreshBalance: () -> Unit,
    onSelected: (PaymentProvider, Long?) -> Unit,
    onSelectCardClicked: (PaymentProvider) -> Unit,
    onAddCardClicked: (PaymentProvider) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Text(
                text = title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
            )
            list.value?.let { providers ->
                SpacerComponent(Modifier.height(12.dp))
                // Keyed on the cardId, so this follows providerData when its cardId changes
                // later.
                val selectedCardId = remember(providerData?.cardId) { mutableStateOf(providerData?.cardId) }
                // Provider of the saved method, else the first one; it is reported as selected right away.
                val selectedProvider = remember(providerData) {
                    // For example, a method equal to the second provider's methodId selects that
                    // provider. A blank or unmatched method falls back to the first provider, and
                    // an empty provider list yields null.
                    mutableStateOf(
                        value = providerData?.method
                            ?.takeIf(String::isNotBlank)
                            ?.let { methodId -> providers.firstOrNull { it.methodId == methodId } }
                            ?: providers.firstOrNull(),
                    )
                        .apply {
                            // This runs inside remember's calculation, so onSelected fires during
                            // composition, once for each new providerData value. selectedCardId is
                            // declared first, so it already holds the current cardId here. Nothing
                            // is reported when no provider is found.
                            value?.let { onSelected(it, selectedCardId.value) }
                        }
                }
                // key(item) ties each row's remembered lambdas to the provider object, so
                // PaymentProvider equality decides row identity when the list changes.
                providers.forEachIndexed { idx, item ->
                    key(item) {
                        // An empty but non-null cards list still takes this branch and passes a
                        // null card.
                        item.cards?.let { cards ->
                            renderCardPayment(
                                // Saved card first, then the default card, then the first one.
                                card = (cards
                                    .firstOrNull { providerData?.cardId?.let { id -> it.id == id } == true }
                                    ?: cards
                                        .firstOrNull { it.isDefaultCard }
                                    ?: cards.firstOrNull())
                                    ?.let { card -> CardPaymentData(card.id, card.number, item.imageUrl) },
                                locale = locale,
                                isSelected = item == selectedProvider.value,
                                onSwitch = remember(selectedCardId, onSelected, item) {
                                    { _ -> onSelected(item, selectedCardId.value) }
                                },
                                onSelectCard = remember(onSelectCardClicked, item) {
                                    { onSelectCardClicked(item) }
                                },
                                onAddCard = remember(onAddCardClicked, item) {
                                    { onAddCardClicked(item) }
                                },
                            )
                        } ?: if (item.methodId == "GOOGLE_PAY") {
                            // isEnabled follows the selection, not enabled, and a click reports
                            // the current selectedCardId.
                            GooglePayButton(
                                imagePath = item.imageUrl,
                                description = item.name.orEmpty(),
                                isEnabled = item == selectedProvider.value,
                                onClick = remember(selectedCardId, onSelected, item) {
                                    { onSelected(item, selectedCardId.value) }
                                },
                            )
                        } else {
                            // A missing balance is shown as 0.0. Unlike the other two branches,
                            // selecting this row reports a null card id.
                            renderProvider(
                                imageUrl = item.imageUrl,
                                name = item.name.orEmpty(),
                                balance = item.balance ?: 0.0,
                                suitForPayment = providerData?.canPay,
                                selectedAvailable = enabled,
                                isSelected = item == selectedProvider.value,
                                onSelected = remember(onSelected, item) {
                                    { onSelected(item, null) }
                                },
                                onRefreshBalance = onRefreshBalance,
                            )
                        }
                        // Spacers go only between rows: with three providers, indices 0 and 1 get
                        // one, and index 2 (lastIndex) gets none.
                        if (idx != providers.lastIndex) {
                            SpacerComponent(Modifier.height(12.dp))
                        }
                    }
                }
            }
        }
    )
}
