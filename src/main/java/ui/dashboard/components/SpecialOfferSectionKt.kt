/*
 * Shows a titled horizontal row of special offer cards that snaps between items and, once the user
 * stops partway, scrolls to the leading item. Scroll position is watched through derived states of
 * one list state. One effect records the leading index and whether the row sits off an item
 * boundary. A second effect, keyed on that flag, launches the aligning scroll and keeps its job so
 * that new movement can cancel it. Each offer is mapped to the dashboard's V1 or V2 card.
 */
package ui.dashboard.components

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dashboard.SpecialOffer2
import app.dashboard.SpecialOfferList
import app.designsystem.text.Text
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.components.SpecialOffer
import my.beeline.hub.ui.dashboard.components.SpecialOfferV2
import my.beeline.hub.ui.dashboard.domain.SpecialOffer as DashboardSpecialOffer
import theme.AppTheme

@Composable
internal fun SpecialOfferSection(
    offers: SpecialOfferList,
    onClick: (String) -> Unit,
    modifier: Modifier,
) {
    // Returning on an empty list also keeps lastIndex at zero or above, which coerceIn below
    // needs; with a maximum below zero it would throw.
    if (offers.offers.isEmpty()) return
    val listState = rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(listState)
    val savedPage = rememberSaveable { mutableIntStateOf(0) }
    // Reading through derivedStateOf means the effect keys below change only when the index or
    // offset itself changes.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    val firstVisibleOffset = remember { derivedStateOf { listState.firstVisibleItemScrollOffset } }
    val currentPage = remember { mutableIntStateOf(0) }
    val scrollInProgress = remember { mutableStateOf(false) }
    val rotationJob = remember { mutableStateOf<Job?>(null) }
    // Runs on each change of leading index or offset. Any offset other than zero, for example
    // index 1 with offset 40 px, marks the row as resting partway into an item, so a running
    // scroll job is cancelled while it moves.
    LaunchedEffect(firstVisibleIndex.value, firstVisibleOffset.value) {
        savedPage.intValue = firstVisibleIndex.value
        currentPage.intValue = firstVisibleIndex.value
        scrollInProgress.value = firstVisibleOffset.value != 0
        if (scrollInProgress.value) rotationJob.value?.cancel()
    }
    // Also runs on first composition with the flag false, scrolling to item 0. The launched job is
    // a child of this effect, so it ends too when the flag changes.
    LaunchedEffect(scrollInProgress.value) {
        if (!scrollInProgress.value) {
            rotationJob.value = launch {
                // With three offers and the offset back to 0 at index 2, the target is 2; coerceIn
                // keeps any target inside 0..lastIndex.
                listState.animateScrollToItem(currentPage.intValue.coerceIn(0, offers.offers.lastIndex))
            }
        }
    }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(
            text = offers.title,
            modifier = Modifier.padding(start = 16.dp),
            style = AppTheme.typography.title.copy(color = InitiumTheme.colors.textColors.primary),
        )
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = flingBehavior,
        ) {
            // Items are keyed by position only; each offer becomes a card through
            // SpecialOfferCard.
            items(offers.offers) { offer ->
                SpecialOfferCard(offer, onClick)
            }
        }
    }
}

/**
 * One offer of the row, drawn by the dashboard's offer cards at their 280 by 160 dp; a click hands
 * on the offer's deeplink.
 */
@Composable
private fun SpecialOfferCard(offer: SpecialOffer2, onClick: (String) -> Unit) {
    val cardModifier = Modifier.height(160.dp).width(280.dp)
    // V1 is built from deeplink and icon URL alone, while V2 also copies discount, type, title and
    // both prices; both share one size modifier.
    when (offer) {
        is SpecialOffer2.SpecialOfferV1 -> SpecialOffer(
            onClick = { onClick(offer.deeplink) },
            offer = DashboardSpecialOffer.SpecialOfferV1(deeplink = offer.deeplink, iconUrl = offer.iconUrl),
            modifier = cardModifier,
        )
        is SpecialOffer2.SpecialOfferV2 -> SpecialOfferV2(
            onClick = { onClick(offer.deeplink) },
            offer = DashboardSpecialOffer.SpecialOfferV2(
                deeplink = offer.deeplink,
                iconUrl = offer.iconUrl,
                discount = offer.discount,
                type = offer.type,
                title = offer.title,
                price = offer.price,
                discountPrice = offer.discountPrice,
            ),
            modifier = cardModifier,
        )
    }
}
