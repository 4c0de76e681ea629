/*
 * Renders a screen that collects the view model's screen state and shows one of three bodies
 * chosen by screen type, followed by an optional promotion banner. BrireTecComposeScreen only
 * connects the state flow and the view model's handlers to BrireTecContent. BrireTecContent holds
 * just a scroll position and a click flag of its own. Each item click in the three bodies sets
 * that flag before forwarding to its handler, and a LaunchedEffect keyed on the flag scrolls the
 * column back to the top and clears it.
 */
package my.beeline.hub.briretec.ui.composeElements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.briretec.models.BrireTecItemClickData
import my.beeline.hub.briretec.ui.BrireTecViewModel
import my.beeline.hub.briretec.ui.composeElements.aggregation.BrireTecAggregation
import my.beeline.hub.briretec.ui.composeElements.channels.ChannelsDescriptions
import my.beeline.hub.briretec.ui.composeElements.movies.AllMovies
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.dynamic_feature.BrireTecFacade

@Composable
fun BrireTecComposeScreen(
    viewModel: BrireTecViewModel,
    onBackPressedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes this function on every emission, so BrireTecContent always
    // receives the latest state snapshot.
    val state: BrireTecViewModel.BrireTecScreenState = viewModel.screenState.collectAsState().value
    BrireTecContent(
        state = state,
        onBackPressedClick = onBackPressedClick,
        onAggregationBannerClick = viewModel::onAggregationBannerClick,
        onCloseAggregationBannerClick = viewModel::onCloseAggregationBannerClick,
        onMovieClick = viewModel::onMoviesClick,
        onChannelClick = viewModel::onChannelsClick,
        onGoToBrireTecButtonClick = viewModel::onGoToBrireTecButtonClick,
        modifier = modifier
    )
}

@Composable
fun BrireTecContent(
    state: BrireTecViewModel.BrireTecScreenState,
    onBackPressedClick: () -> Unit,
    onAggregationBannerClick: () -> Unit,
    onCloseAggregationBannerClick: () -> Unit,
    onMovieClick: (ClickData) -> Unit,
    onChannelClick: (BrireTecItemClickData) -> Unit,
    onGoToBrireTecButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Shared by the verticalScroll modifier below and the LaunchedEffect, which is what lets a
    // click move the visible column back to the top.
    val scrollState = rememberScrollState()
    // Remembered so the flag survives recomposition; only item clicks set it to true, and only the
    // effect resets it.
    val anyChange = remember { mutableStateOf(false) }
    // Scrolls back to the top once an item click has been handled
    LaunchedEffect(anyChange.value) {
        if (anyChange.value) {
            scrollState.scrollTo(0)
            // Resetting the key to false restarts the effect, which then does nothing. It also
            // lets the next click change the key from false to true again. Without the reset, a
            // second click would leave the key at true, the effect would not restart, and no
            // scroll would happen.
            anyChange.value = false
        }
    }
    // The Scaffold's padding values are applied to the column so its content is not drawn under
    // the top bar.
    Scaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                title = { TopBarTitleContent(state) },
                navigationIcon = { TopBarNavigationContent(onBackPressedClick) }
            )
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(InitiumTheme.colors.backgroundColors.primary)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Any screen type other than the three handled here renders no body, leaving only
                // the promotion banner if one is present.
                when (state.screenType) {
                    BrireTecFacade.BrireTecType.INFO -> {
                        // If aggregationData is null, the INFO body is empty. The item-click
                        // lambda below sets the flag before dispatching on the runtime type:
                        // ClickData goes to the movie handler and BrireTecItemClickData to the
                        // channel handler. Any other type still sets the flag but calls neither
                        // handler.
                        state.aggregationData?.let { aggregationData ->
                            BrireTecAggregation(
                                aggregationData = aggregationData,
                                movies = state.moviesState,
                                sportChannels = state.sportChannelsState,
                                freeChannels = state.freeChannelsState,
                                onAggregationBannerClick = onAggregationBannerClick,
                                onCloseAggregationBannerClick = onCloseAggregationBannerClick,
                                onItemClick = { clickData ->
                                    anyChange.value = true
                                    when (clickData) {
                                        is ClickData -> onMovieClick(clickData)
                                        is BrireTecItemClickData -> onChannelClick(clickData)
                                    }
                                }
                            )
                        }
                    }

                    BrireTecFacade.BrireTecType.MOVIES -> {
                        AllMovies(
                            movies = state.moviesState,
                            onMovieClick = { clickData ->
                                anyChange.value = true
                                onMovieClick(clickData)
                            }
                        )
                    }

                    BrireTecFacade.BrireTecType.CHANNELS -> {
                        ChannelsDescriptions(
                            channelsDescriptions = state.channelsDescriptionsState,
                            onChannelClick = { clickData ->
                                anyChange.value = true
                                onChannelClick(clickData)
                            }
                        )
                    }

                    else -> {}
                }
                // The banner sits after whichever body was chosen, inside the same scrolling
                // column, so it appears at the bottom for every screen type. It is skipped
                // entirely when promotionBanner is null.
                state.promotionBanner?.let { promotionBanner ->
                    PromotionBannerItem(
                        banner = promotionBanner,
                        onBannerClick = onGoToBrireTecButtonClick,
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        }
    )
}
