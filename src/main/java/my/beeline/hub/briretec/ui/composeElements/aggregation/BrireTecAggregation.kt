/*
 * Builds a scrolling-free vertical promotion screen: an optional dismissible banner, a promotional
 * paragraph, then movies, sport channels and free channels in that fixed order. Banner visibility
 * is local remembered state that starts true. The close action hides the banner, then tells the
 * caller. Each section takes its own state object but all share one item click callback.
 */
package my.beeline.hub.briretec.ui.composeElements.aggregation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.room.f_2
import my.beeline.hub.briretec.models.AggregationData
import my.beeline.hub.briretec.models.BrireTecItemClickData
import my.beeline.hub.briretec.models.ChannelsType
import my.beeline.hub.briretec.ui.BrireTecViewModel
import my.beeline.hub.briretec.ui.composeElements.PromotionBannerItem
import my.beeline.hub.briretec.ui.composeElements.testPromotionData
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Sample data reusing the shared promotion sample with an empty button text, plus a fixed
 * promotional paragraph.
 */
val testAggregationData = AggregationData(
    testPromotionData.copy(
        buttonText = ""
    ),
    "Больше 100 каналов с бесплатным трафиком и свыше 10 000 фильмов и сериалов с постоянным обновлением для смартфонов и компьютеров. "
)

@Composable
fun BrireTecAggregation(
    data: AggregationData,
    moviesState: BrireTecViewModel.MoviesState,
    sportChannelsState: BrireTecViewModel.ChannelsState,
    freeChannelsState: BrireTecViewModel.ChannelsState,
    onBannerClick: () -> Unit,
    onCloseBannerClick: () -> Unit,
    onItemClick: (BrireTecItemClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // Kept with remember only, so the flag survives recomposition but resets to true if this
    // composable leaves and re-enters composition.
    var _showBanner = remember { mutableStateOf(true) }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        if (_showBanner.value) {
            // On close the banner is hidden locally before onCloseBannerClick runs, so the caller
            // is notified after the state flip.
            PromotionBannerItem(
                data.banner,
                onBannerClick,
                Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onCloseClick = {
                    _showBanner.value = false
                    onCloseBannerClick.invoke()
                }
            )
        }
        Text(
            text = data.textPromotion,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            color = f_2.a(InitiumTheme, currentComposer, 0),
            style = InitiumTheme.typography.body1
        )
        // Each section picks its own loading, error or content display from the state it is given.
        BriretecMovies(moviesState, onItemClick)
        BriretecChannels(sportChannelsState, ChannelsType.SPORT, onItemClick)
        BriretecChannels(freeChannelsState, ChannelsType.NORMAL, onItemClick)
    }
}

/**
 * The preview theme block is empty, so nothing renders.
 */
@Composable
@Preview
fun BrireTecAggregationLayoutPreview() {
    InitiumTheme {
    }
}
