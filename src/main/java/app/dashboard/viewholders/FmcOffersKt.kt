/*
 * Renders a titled block of offer cards in Compose, either as a horizontally snapping row or as a
 * height-capped vertical list, and reports taps back with the tapped offer. FmcOffers owns one
 * lazy-list state that both layouts share, derives the first visible index and total item count
 * from it, and restarts FmcOffersCoroutine whenever either value changes. The two card wrappers
 * give both offer kinds the same flat, medium-shaped clickable card and differ only in the content
 * they compose inside it.
 */
@file:JvmName("FmcOffersKt")

package app.dashboard.viewholders

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.weldetec.SolsaRixList
import app.ui.cards.ClickableCard
import theme.AppTheme
import app.designsystem.text.Text
import app.designsystem.theme.Theme
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix
import my.beeline.hub.ui.main.dashboard.viewholders.OfferV1Content
import kotlinx.coroutines.CoroutineScope

/**
 * Flat card (zero elevation, medium theme shape) whose whole surface forwards taps to onClick; the
 * inner layout comes from OfferV1Content.
 */
@Composable
public fun SolsaRixV1(onClick: () -> Unit, offer: SolsaRix.OfferV1, modifier: Modifier): Unit {
  ClickableCard(onClick, modifier, InitiumTheme.shapes.medium, elevation = 0f) {
    OfferV1Content(offer)
  }
}

/**
 * Same card shell as SolsaRixV1, but with SolsaRixV2Content inside for the second offer kind.
 */
@Composable
public fun SolsaRixV2(onClick: () -> Unit, offer: SolsaRix.OfferV2, modifier: Modifier): Unit {
  ClickableCard(onClick, modifier, InitiumTheme.shapes.medium, elevation = 0f) {
    SolsaRixV2Content(offer)
  }
}

@Composable
public fun FmcOffers(
  title: String,
  offer: SolsaRixList,
  modifier: Modifier = Modifier,
  padding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
  expanded: Boolean = true,
  onClick: (SolsaRix) -> Unit
): Unit {
  // With no offers nothing is composed at all, including the title, and none of the state below is
  // created.
  if (offer.data.isEmpty()) return

  val listScroll = rememberLazyListState()
  val flingBehavior = rememberSnapFlingBehavior(listScroll)
  // Saved with rememberSaveable, so the value survives configuration changes and process
  // recreation; it starts at page 0.
  val pagerState = rememberSaveable {
    mutableIntStateOf(0)
  }
  // derivedStateOf makes readers react only when the first visible index actually changes, not on
  // every scroll pixel.
  val pageIndex = remember {
    derivedStateOf { listScroll.firstVisibleItemIndex }
  }
  // Total item count as laid out; it reads 0 until the list has completed its first layout.
  val pageCount = remember {
    derivedStateOf { listScroll.layoutInfo.totalItemsCount }
  }
  // The effect is cancelled and relaunched each time the visible index or item count changes,
  // receiving the saved pager state and both derived states.
  @Suppress("UNCHECKED_CAST")
  LaunchedEffect(pageIndex.value, pageCount.value,
    block = FmcOffersCoroutine(pagerState, pageIndex, pageCount, null) as suspend CoroutineScope.() -> Unit)
  Theme {
    Column(modifier, Arrangement.Top, Alignment.Start) {
      // Only the title uses the padding parameter; the lists below use their own fixed 16 dp start
      // and end content padding.
      Text(title,
      Modifier.padding(padding).fillMaxWidth(), color = AppTheme.colors.label.primary,
      style = AppTheme.typography.title)
      if (expanded) {
        // Horizontal mode: the snap fling behaviour built from listScroll settles the row on an
        // item boundary after a swipe.
        LazyRow(state = listScroll, contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically, flingBehavior = flingBehavior) {
          // Offers of any type other than the two handled kinds compose nothing in their slot.
          items(offer.data) { item ->
            when (item) {
              is SolsaRix.OfferV1 -> SolsaRixV1({ onClick(item) }, item, Modifier)
              is SolsaRix.OfferV2 -> SolsaRixV2({ onClick(item) }, item, Modifier)
              else -> {}
            }
          }
        }
      } else {
        // Vertical mode reuses the same list state and fling behaviour, and caps its height at
        // 1000 dp so it gets a bounded height inside the Column.
        LazyColumn(Modifier.heightIn(max = 1000.dp).align(Alignment.CenterHorizontally),
        state = listScroll, contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally, flingBehavior = flingBehavior) {
          items(offer.data) { item ->
            when (item) {
              is SolsaRix.OfferV1 -> SolsaRixV1({ onClick(item) }, item, Modifier)
              is SolsaRix.OfferV2 -> SolsaRixV2({ onClick(item) }, item, Modifier)
              else -> {}
            }
          }
        }
      }
    }
  }
}
