/*
 * Renders a titled, horizontally scrolling row of special offers. Each item is drawn with the card
 * that matches its offer variant, and flings snap to items. The row's scroll state feeds two
 * derived values: the first visible index and its pixel offset. An effect keyed on those values
 * copies the index into a saveable selected index. Nothing is composed when the offer list is
 * empty.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.domain.SpecialOffer
import my.beeline.hub.ui.dashboard.domain.SpecialOfferList

@Composable
fun SpecialOfferSection(
    offers: SpecialOfferList,
    onClick: (SpecialOffer) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This early return comes before every remember call, so while the list is empty no scroll or
    // selected-index state is held.
    if (offers.value.isEmpty()) return

    val listState = rememberLazyListState()
    // Snapping makes flings settle on an item boundary, which is the state the selection update
    // below waits for.
    val snapBehavior = rememberSnapFlingBehavior(
        lazyListState = listState,
    )

    // rememberSaveable keeps the selected index across configuration changes and process
    // recreation. It starts at the first offer.
    val selectedIndex = rememberSaveable { mutableIntStateOf(0) }
    // derivedStateOf only reports a change when the index itself changes, not on every scrolled
    // pixel.
    val selectedIndexCalculator = remember {
        derivedStateOf { listState.firstVisibleItemIndex }
    }
    val offsetCalculator = remember {
        derivedStateOf { listState.firstVisibleItemScrollOffset }
    }

    // Keying on both values relaunches the effect each time either the first visible index or its
    // offset changes.
    LaunchedEffect(
        key1 = selectedIndexCalculator.value,
        key2 = offsetCalculator.value
    ) {
        // For example, scrolling from offer 0 to offer 1 gives index 1 with an offset such as 40,
        // so nothing changes yet. Once the snap settles at offset 0, the selected index becomes 1.
        if (selectedIndex.intValue != selectedIndexCalculator.value && offsetCalculator.value == 0) {
            selectedIndex.intValue = selectedIndexCalculator.value
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = offers.title,
            modifier = Modifier.padding(start = 16.dp),
            style = InitiumTheme.typography.h4.copy(
                color = InitiumTheme.colors.textColors.primary,
            ),
        )

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = snapBehavior,
        ) {
            items(
                count = offers.value.size,
            ) { index ->
                val special = offers.value[index]
                // Both branches use smart casts, so an offer of any other subtype leaves its slot
                // empty.
                if (special is SpecialOffer.SpecialOfferV1) {
                    SpecialOffer(
                        onClick = { onClick(special) },
                        offer = special,
                        modifier = Modifier
                            .height(160.dp)
                            .width(280.dp),
                    )
                }
                if (special is SpecialOffer.SpecialOfferV2) {
                    SpecialOfferV2(
                        onClick = { onClick(special) },
                        offer = special,
                        modifier = Modifier
                            .height(160.dp)
                            .width(280.dp),
                    )
                }
            }
        }
    }
}

@Composable
private fun PreviewSpecialOfferSection() {
    InitiumTheme {
    }
}
