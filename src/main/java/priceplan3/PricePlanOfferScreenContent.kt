/*
 * Lays out the offer body from the form state and handles acceptance. The column shows the title,
 * any error, the first tariff card, the other-tariff block and an accept button. acceptFirstOffer
 * turns the first offer into a porting record, saves it on the view model's scope and passes it to
 * the event sink.
 */
package priceplan3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import progress.ProgressIndicator
import my.beeline.hub.ui.tariff.component.TariffCard
import my.beeline.selfservice.data.PortationDao
import my.beeline.selfservice.data.PortationData
import kotlinx.coroutines.launch
import org.koin.core.component.get
import theme.AppTheme

@Composable
internal fun PricePlanOfferScreenContent(
    state: State<PricePlanOfferState>,
    component: PricePlanOfferComponentImpl,
    contentPadding: PaddingValues,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(contentPadding)
    ) {
        // While loading, a spinner is drawn in the same Box as the column; the column itself is
        // not hidden.
        if (state.value.isLoading) {
            ProgressIndicator(onCancel = {}) {
                CircularProgressIndicator()
            }
        }

        // Scrolls vertically inside the scaffold padding plus 16dp, with 12dp between items.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = state.value.localization.titleText,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.body
            )

            // The offers' load error, as the mapper words it
            state.value.errorText?.let { Text(text = it, color = AppTheme.colors.label.primary, style = AppTheme.typography.body) }

            // Only the first model is shown; its click opens the first offer's details.
            if (state.value.tariffCardModel.isNotEmpty()) {
                val tariffCard = state.value.tariffCardModel[0]
                // The click reads the state at click time; with no offers, or an offer without a
                // product, the navigator receives null.
                TariffCard(
                    onClick = { component.navigator.invoke(state.value.tariffOffer.firstOrNull()?.product) },
                    model = tariffCard
                )
            }

            WantAnotherTariffBlock(
                title = state.value.localization.wantAnotherTariff,
                description = state.value.localization.wantAnotherTariffDesc
            )

            // Pushes the button to the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            // The click passes the State itself, so acceptFirstOffer reads the value current at
            // the time of the tap.
            InitiumStandardButton(
                text = state.value.localization.startText,
                onClick = { component.acceptFirstOffer(state) },
                modifier = Modifier.fillMaxHeight()
            )
        }
    }
}

// The accept button's action.
internal fun PricePlanOfferComponentImpl.acceptFirstOffer(state: State<PricePlanOfferState>) {
    val planState = state.value
    // Does nothing until both tariffOffer and tariffCardModel are non-empty.
    if (planState.tariffOffer.isEmpty() || planState.tariffCardModel.isEmpty()) return
    val tariffCard = planState.tariffOffer[0]
    // Copies the first offer's product with its price text replaced by the first card model's
    // price string; a null product gives null, and a null price stays null.
    val updatedProduct = tariffCard.product?.let {
        it.copy(price = it.price?.copy(text = planState.tariffCardModel[0].price))
    }
    // Positional fields: id 0, an empty string, then the product's id, name, bonus short
    // description, old price text and price text, each null when any link in its chain is null.
    val resultEvent = PortationData(
        0, "", updatedProduct?.id, updatedProduct?.name,
        updatedProduct?.bonusShortDescription,
        updatedProduct?.price?.oldValue?.text,
        updatedProduct?.price?.value?.text
    )
    // The chosen plan is the porting row (id 0) that the order step reads and shows.
    viewModel.scope.launch { get<PortationDao>().insertSuspend(resultEvent) }
    // Runs straight away, without waiting for the insert launched above to finish.
    eventSink.invoke(resultEvent)
}
