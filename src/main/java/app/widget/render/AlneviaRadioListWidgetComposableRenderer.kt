/*
 * Renders a home-screen widget that shows radio stations from a Koin-provided view model as a
 * two-row horizontally scrolling grid of cards. Render collects the station list state and the
 * current station name as Compose state, derives one card height from the typography, and picks a
 * layout by state type. The Content branch draws RadioStationItem cards, and the Idle branch draws
 * a fixed number of RadioStationItemShimmer placeholders of the same size. Clicks and scroll
 * position go back to the view model, and the card whose title equals the current station name is
 * drawn in its playing form.
 */
package app.widget.render

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import http.ColorOps
import cover.GradientMaskTransformation
import app.ui.wrappers.AlneviaCover
import app.model2.RadioStation
import org.koin.androidx.compose.koinViewModel
import state.RadioStationScreenState
import theme.JanymdaMusicTheme
import app.misc.UiHelpers
import uikit.LocalPlayerIcons
import my.beeline.hub.designsystem.component.shimmer.shimmer
import radio.viewmodel.RadioStationsListViewModel
import app.radio2.ComposeContent

object AlneviaRadioListWidgetComposableRenderer : ComposeContent {

    @Composable
    override fun Render() {
        val viewModel = koinViewModel<RadioStationsListViewModel>()

        // Both flows are read through collectAsState, so any new list or current-station value
        // recomposes this composable and picks the matching when branch below.
        val uiState = viewModel.stationsFlow.collectAsState()
        val currentStationName = viewModel.currentStationName.collectAsState()

        // These three styles size the card text and also feed the height formula below, so
        // changing one here changes both the text and the card height.
        val titleStyle = UiHelpers.getTypography().titleStyle
        val descriptionStyle = UiHelpers.getTypography().subtitleStyle
        val hintStyle = UiHelpers.getTypography().captionStyle

        val density = LocalDensity.current

        // Cell height: cover caption, title row with the play button, tags row and paddings
        val coverTextHeight = with(density) { titleStyle.lineHeight.toDp() } + (8.dp * 2 + 12.dp * 2) + 8.dp
        // The title row is as tall as the larger of the 32dp play button and one title line, so
        // with a 24dp line this adds 32, giving 100.
        val titleRowHeight = max(32.dp, with(density) { descriptionStyle.lineHeight.toDp() }) + coverTextHeight
        // The tags row counts as at least 12dp, plus the 4dp gap under it; with a 16dp caption
        // line this gives 16 + 104 = 120dp per card, and each term here has to change with the
        // matching spacer in RadioStationItem.
        val baseStationHeight = max(with(density) { hintStyle.lineHeight.toDp() }, 12.dp) + (titleRowHeight + 4.dp)

        // Keyed on the view model, the method reference stays the same object across
        // recompositions, so the scroll effect below always calls the current view model.
        val onRadioStationsScroll = remember(viewModel) {
            viewModel::onRadioStationsScroll
        }

        LaunchedEffect(Unit) {

        }


        when (val state = uiState.value) {
            is RadioStationScreenState.Content -> {
                // The stations are used in the order given, filling the grid column by column:
                // items 0 and 1 make the first column, items 2 and 3 the next.
                val stations = state.value

                Column {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 12.dp)
                    ) {
                        Text(
                            stringResource(2132018420),
                            modifier = Modifier.clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = {}
                            ),
                            color = UiHelpers.getColors().main.text,
                            style = UiHelpers.getTypography().headlineStyle
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(painterResource(2131231144), "logo hitter")
                    }

                    val gridState = rememberLazyGridState()
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(2),
                        modifier = Modifier.height(baseStationHeight * 2 + 12.dp),
                        state = gridState,
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        items(stations) { station ->
                            RadioStationItem(
                                station = station,
                                isPlaying = currentStationName.value == station.title,
                                onBannerClick = { viewModel.onStationClick(station) },
                                onClick = { viewModel.onPlayClick(station) },
                                height = baseStationHeight,
                                artistStyle = titleStyle,
                                titleStyle = descriptionStyle,
                                tagsStyle = hintStyle
                            )
                        }
                    }
                    // snapshotFlow emits the first visible index once at start and again each time
                    // it changes to a different value, so the view model is told about each new
                    // leading column, not about every pixel of scrolling.
                    LaunchedEffect(gridState) {
                        snapshotFlow { gridState.firstVisibleItemIndex }
                            .collect { onRadioStationsScroll() }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }

            is RadioStationScreenState.Error -> {

            }

            RadioStationScreenState.Idle -> {
                Column {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 12.dp)
                    ) {
                        // Here the header uses a fixed literal text instead of the string resource
                        // used in the Content branch.
                        Text(
                            "Подборка радио-станций",
                            color = UiHelpers.getColors().main.text,
                            style = UiHelpers.getTypography().headlineStyle
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        Image(painterResource(2131231144), "logo hitter")
                    }

                    // This grid uses the same height and spacing as the real one, so the widget
                    // does not jump in size when the list arrives; scrolling is turned off because
                    // there is nothing real to scroll to.
                    LazyHorizontalGrid(
                        rows = GridCells.Fixed(2),
                        modifier = Modifier.height(baseStationHeight * 2 + 12.dp),
                        contentPadding = PaddingValues(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        userScrollEnabled = false
                    ) {
                        // Twelve placeholders in two fixed rows give six columns.
                        items(12) {
                            RadioStationItemShimmer(baseStationHeight)
                        }
                    }
                    Spacer(modifier = Modifier.height(16.dp))
                }
            }
        }
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun RadioStationItem(
        station: RadioStation,
        isPlaying: Boolean,
        onBannerClick: () -> Unit,
        onClick: () -> Unit,
        height: Dp,
        artistStyle: TextStyle,
        titleStyle: TextStyle,
        tagsStyle: TextStyle
    ) {
        // A station's own title color, when present, is converted by ColorOps and tints the logo,
        // tags and title; if it is null the theme accent is used instead.
        val color = station.titleColor?.let { ColorOps.toColor(it) } ?: JanymdaMusicTheme.colors.main.accent.color
        val cover = station.cover
        val mask = station.coverColorMask


        // The card is 152dp wide and as tall as the height passed in; clipping before clickable
        // keeps the click ripple inside the rounded corners.
        Box(
            modifier = Modifier
                .size(152.dp, height)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onBannerClick)
        ) {
            // The cover fills the whole card and is drawn first, so every row below is layered on
            // top of it.
            AlneviaCover(modifier = Modifier.fillMaxSize(), data = { cover })

            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.height(12.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(horizontal = 12.dp)
                        .fillMaxWidth()
                ) {
                    Image(
                        painterResource(2131231143),
                        "logo hitter",
                        colorFilter = ColorFilter.tint(color.copy(alpha = 0.7f))
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // weight(1f) lets the tags take the space left after the logo, and the marquee
                    // is added only for the playing station.
                    var tagsModifier = Modifier.weight(1f)
                    if (isPlaying) {
                        tagsModifier = tagsModifier.basicMarquee()
                    }
                    Text(
                        station.tags.joinToString(" • "),
                        modifier = tagsModifier,
                        color = color,
                        overflow = if (isPlaying) TextOverflow.Visible else TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = tagsStyle
                    )
                }
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp)
                ) {
                    Text(
                        station.title.toLowerCase(Locale.current).capitalize(Locale.current),
                        modifier = Modifier.weight(1f),
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = titleStyle
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    // The order matters: clip makes the shape round before clickable and
                    // background apply, and the 8dp padding inside the 32dp size leaves a 16dp
                    // icon.
                    val buttonModifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onClick)
                        .background(UiHelpers.getColors().main.accent.color)
                        .padding(8.dp)
                    // The button shows pause for the playing station and play for all others,
                    // taking both icons from LocalPlayerIcons.
                    val icon = if (!isPlaying) {
                        painterResource(LocalPlayerIcons.current.play)
                    } else {
                        painterResource(LocalPlayerIcons.current.pause)
                    }
                    Icon(
                        icon,
                        null,
                        modifier = buttonModifier,
                        tint = UiHelpers.getColors().main.accent.onColor
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Inside this Box the caption strip and the frequency text overlap, with the text
                // starting at the left edge.
                Box(contentAlignment = Alignment.CenterStart) {
                    Log.d("RadioStationItem", "radioId ${station.stationId} coverColorMask: $mask")
                    // A station with a color mask gets a solid strip of that color at half
                    // opacity; without one, a copy of the cover image is used as the strip.
                    if (mask != null) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(ColorOps.toColor(mask).copy(alpha = 0.5f))
                                .height(with(LocalDensity.current) { artistStyle.lineHeight.toDp() } + 16.dp)
                        )
                    } else {
                        // Blurred cover strip behind the caption
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(cover)
                                .transformations(
                                    GradientMaskTransformation(
                                        GradientMaskTransformation.AlphaStops(0.6f, 0.3f, 0.0f),
                                        GradientMaskTransformation.AlphaStops()
                                    )
                                )
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .alpha(0.5f)
                                .height(with(LocalDensity.current) { artistStyle.lineHeight.toDp() } + 16.dp)
                                .zIndex(-1f)
                        )
                    }
                    val captionModifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                    Text(
                        "${station.band}-${station.frequency}",
                        modifier = if (isPlaying) captionModifier.basicMarquee() else captionModifier,
                        color = UiHelpers.getColors().main.accent.color,
                        overflow = if (isPlaying) TextOverflow.Visible else TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = artistStyle
                    )
                }
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }

    @Composable
    fun RadioStationItemShimmer(height: Dp) {
        Box(
            modifier = Modifier
                .size(152.dp, height)
                .clip(RoundedCornerShape(12.dp))
                .shimmer()
        )
    }

}
