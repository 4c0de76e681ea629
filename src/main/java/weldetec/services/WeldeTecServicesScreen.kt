/*
 * Draws a column of offer cards under a top app bar. servicesScreen takes a ServiceList and hands
 * each OfferData to serviceCard, along with the click and switch callbacks and a Translator that
 * Koin injects by default. serviceCard wraps the item in a Card that reports taps as onClick(data)
 * and leaves the inner layout and switch handling to WeldeTecServiceCardContent. Whether an offer
 * is connected changes its styling in two places: the outer modifier and the card border.
 */
package weldetec.services

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import border.borderStroke
import app.ui.cards.Card
import compose.conditionalModify
import localization.Translator
import my.beeline.hub.coredata.models.BlsOffer
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.coredata.models.Price
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import org.koin.compose.koinInject
import scaffold.Scaffold
import app.designsystem.theme.ThemeDefaults

// Sample data: one available offer and one connected offer.
val offers = listOf(
    OfferData(
        offer = BlsOffer(
            title = "Статический IP-адрес",
            subtitle = "Постоянный IP-адрес в интернете",
            price = Price(value = "5 000 ₽/мес")
        )
    ),
    OfferData(
        offer = BlsOffer(
            title = "Статический IP-адрес",
            subtitle = "Постоянный IP-адрес в интернете",
            price = Price(value = "5 000 ₽/мес")
        ),
        status = "connected"
    ),
)

/**
 * onBackClick defaults to a no-op, so the back action does nothing unless a caller passes one, and
 * translator comes from Koin when left out.
 */
@Composable
fun servicesScreen(
    list: ServiceList,
    onServiceClick: (OfferData) -> Unit,
    onSwitchCheck: (OfferData, Boolean) -> Unit,
    onBackClick: () -> Unit = {},
    translator: Translator = koinInject()
) {
    // The shape is read once and reused for every connected item's clip, while serviceCard itself
    // draws with ThemeDefaults.shapes.medium.
    val shape = InitiumTheme.shapes.medium
    Scaffold(
        topBar = {
            InitiumTopAppBar(
                title = { TopActionLambda(translator) },
                leadingActions = { ServicesScreenContentLambda(onBackClick) },
                containerColor = InitiumTheme.colors.background.main.primary.color,
                elevation = 0.dp
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Cards keep list order, and an empty list leaves the column blank under the bar.
            // conditionalModify gets isConnected and a clip to shape, so connection state sets
            // each item's outer shaping.
            list.items.forEach { item ->
                serviceCard(
                    data = item,
                    translator = translator,
                    modifier = Modifier
                        .fillMaxWidth()
                        .conditionalModify(item.isConnected) { clip(shape) },
                    onClick = onServiceClick,
                    onSwitchCheck = onSwitchCheck
                )
                // A spacer follows every card, the last included, so two items give card, 16dp,
                // card, 16dp.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

@Composable
fun serviceCard(
    data: OfferData,
    translator: Translator,
    modifier: Modifier,
    onClick: (OfferData) -> Unit,
    onSwitchCheck: (OfferData, Boolean) -> Unit
) {
    // The whole card is clickable and reports the same OfferData it shows, while switch changes go
    // down to the content through onSwitchCheck.
    Card(
        modifier = modifier.clickable { onClick(data) },
        shape = ThemeDefaults.shapes.medium,
        // Offers that are not connected yet get a thin outline
        border = if (!data.isConnected) borderStroke(ThemeDefaults.colors.surfaceOnLevel.border, 1) else null
    ) { WeldeTecServiceCardContent(
        data = data,
        translator = translator,
        onSwitchCheck = onSwitchCheck
    ) }
}
