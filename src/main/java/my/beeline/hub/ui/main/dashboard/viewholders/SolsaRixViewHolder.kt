/*
 * Hosts a Compose view inside a list holder and, for a SolsaRixModel, renders FmcOffers with the
 * model's title, offers and click callback. FmcOffers shows a one-line title above a horizontally
 * snapping row of fixed-size cards. It picks the V1 or V2 card by the offer's subtype and passes
 * the tapped offer back through onClick. While scrolling it also saves the first visible index
 * whenever the row settles exactly on an item edge.
 */
package my.beeline.hub.ui.main.dashboard.viewholders

import android.view.View
import my.beeline.hub.databinding.ItemSolsaRixBinding
import my.beeline.hub.ui.common.adapter.DisplayItem
import my.beeline.hub.ui.common.adapter.DisplayViewHolder
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRixList
import app.dashboard.viewholders.SolsaRixV2Content as OfferV2Content
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Card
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

class SolsaRixViewHolder(view: View) : DisplayViewHolder(view) {

    private val binding = ItemSolsaRixBinding.bind(view)

    override fun bind(item: Any, position: Int) {
        // Any other item leaves the previously set content in place.
        if (item is SolsaRixModel) {
            // setContent runs on every bind and replaces the whole composition with the new model.
            binding.compose.setContent {
                FmcOffers(
                    title = item.title,
                    offer = item.data,
                    onClick = {
                        item.onClick.invoke(it)
                    }
                )
            }
        }
    }

    data class SolsaRixModel(
        val title: String,
        val data: SolsaRixList,
        val onClick: (SolsaRix) -> Unit
    ) : DisplayItem()
}

@Composable
fun FmcOffers(
    title: String,
    offer: SolsaRixList,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
    onClick: (SolsaRix) -> Unit
) {
    // An empty offer list renders nothing, not even the title.
    if (offer.data.isEmpty()) return
    val scrollState = rememberLazyListState()
    // Snap fling makes a fling come to rest aligned to an item rather than mid-card.
    val fling = rememberSnapFlingBehavior(scrollState)

    // Saved first visible index, updated only once scrolling settles on an item edge
    val visibleIndexSaveable = rememberSaveable() { mutableIntStateOf(0) }

    // Reading these derived values during composition makes the effect below restart when the
    // index or offset changes.
    val visibleIndexState =
        remember { derivedStateOf { scrollState.firstVisibleItemIndex } }

    val visibleIndexOffset =
        remember { derivedStateOf { scrollState.firstVisibleItemScrollOffset } }

    // Example: scrolling from index 0 to index 2 with offset 40 saves nothing, and settling at
    // index 2 with offset 0 saves 2. An unchanged index is never rewritten.
    LaunchedEffect(visibleIndexState.value, visibleIndexOffset.value) {
        if (visibleIndexSaveable.intValue != visibleIndexState.value
            && visibleIndexOffset.value == 0
        ) {
            visibleIndexSaveable.intValue = visibleIndexState.value
        }
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Text(
            modifier = Modifier
                .padding(values)
                .fillMaxWidth(),
            text = title,
            color = InitiumTheme.colors.textColors.primary,
            maxLines = 1,
            style = InitiumTheme.typography.h4,
        )
        // Cards are 280dp wide, with 16dp of padding at both ends and 16dp between cards.
        LazyRow(
            state = scrollState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            flingBehavior = fling,
        ) {
            // The when needs no else branch only while OfferV1 and OfferV2 are the sole SolsaRix
            // subtypes. Adding a subtype means adding a branch here.
            items(offer.data) { item ->
                when (item) {
                    is SolsaRix.OfferV1 -> {
                        // Keying remember on the item and onClick keeps the same lambda across
                        // recompositions until either of them changes.
                        val onItemClick = remember(item, onClick) { { onClick(item) } }
                        SolsaRixV1(
                            modifier = Modifier
                                .height(160.dp)
                                .width(280.dp),
                            onClick = onItemClick,
                            offer = item
                        )
                    }

                    is SolsaRix.OfferV2 -> {
                        // Same stable-lambda rule as the V1 branch, passing the V2 offer.
                        val onItemClick = remember(item, onClick) { { onClick(item) } }
                        SolsaRixV2(
                            modifier = Modifier
                                .height(160.dp)
                                .width(280.dp),
                            onClick = onItemClick,
                            offer = item
                        )
                    }


                }
            }
        }
    }

}

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SolsaRixV1(
    onClick: () -> Unit,
    offer: SolsaRix.OfferV1,
    modifier: Modifier = Modifier
) {
    // The whole card is the tap target and has no elevation shadow.
    Card(
        modifier = modifier,
        onClick = onClick,
        shape = InitiumTheme.shapes.medium,
        elevation = 0.dp,
    ) {
        OfferV1Content(offer)

    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SolsaRixV2(
    onClick: () -> Unit,
    offer: SolsaRix.OfferV2,
    modifier: Modifier = Modifier
) {
    // Same card setup as SolsaRixV1; only the content composable differs.
    Card(
        modifier = modifier,
        onClick = onClick,
        shape = InitiumTheme.shapes.medium,
        elevation = 0.dp,
    ) {
        OfferV2Content(offer)
    }
}
