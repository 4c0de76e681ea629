/*
 * Renders a playlist screen in Compose. HitterComposeScreen collects the view model's screen state
 * and passes it, together with the view model's handlers, to HitterContent, which draws it and
 * holds no screen data of its own. HitterContent keeps only UI-local state: the scroll position, a
 * scroll-to-top request flag that an effect and several click handlers share, and a snackbar host.
 * Each error message from the state is shown in a snackbar, and only then is onShowError called.
 * The scrolling content appears only once header data exists, and a spinner is laid over it while
 * the header loads.
 */
package my.beeline.hub.hitter.ui.composeElements

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import my.beeline.hub.designsystem.R.drawable as initiumDrawable
import my.beeline.hub.designsystem.component.navbar.InitiumTopAppBar
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.hitter.ui.HitterViewModel
import my.beeline.hub.hitter.ui.composeElements.melodies.HitterMelodies

@Composable
fun HitterComposeScreen(
    viewModel: HitterViewModel,
    onBackPressedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The by-delegate reads the collected State, so this composable recomposes with each new value
    // that screenState emits.
    val screenState by viewModel.screenState.collectAsState()

    HitterContent(
        state = screenState,
        onBackPressedClick = onBackPressedClick,
        onBannerClick = viewModel::onBannerClick,
        onMelodyClick = viewModel::onMelodyClick,
        onShowMoreMelodiesClick = viewModel::onShowMoreMelodiesClick,
        onShowError = viewModel::onShowError,
        openAnotherPlaylist = viewModel::openAnotherPlaylist,
        onNavigateToHitterButtonClick = viewModel::onNavigateToHitterButtonClick,
        modifier = modifier
    )
}

/**
 * Takes all data through state and reports every user action through callbacks, so it can be
 * driven by any HitterScreenState without a view model.
 */
@Composable
internal fun HitterContent(
    state: HitterViewModel.HitterScreenState,
    onBackPressedClick: () -> Unit,
    onBannerClick: () -> Unit,
    onMelodyClick: (String) -> Unit,
    onShowMoreMelodiesClick: () -> Unit,
    onShowError: () -> Unit,
    openAnotherPlaylist: (String) -> Unit,
    onNavigateToHitterButtonClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val scrollState = rememberScrollState()
    // Kept across recompositions; the melody and playlist callbacks set it to true, and the effect
    // below consumes it.
    val scrollToTop = remember { mutableStateOf(false) }
    val snackBar = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()

    // Scrolls back to the top once requested, then clears the request.
    LaunchedEffect(scrollToTop.value) {
        if (scrollToTop.value) {
            scrollState.scrollTo(0)
            // Resetting the flag changes the effect key, which relaunches the effect with false so
            // it does nothing. Without the reset, a later request would set true over true, the
            // key would not change, and no scroll would happen.
            scrollToTop.value = false
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            InitiumTopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPressedClick) {
                        Icon(
                            painter = painterResource(id = initiumDrawable.ic_chevron_extra_small_right),
                            contentDescription = null,
                            tint = InitiumTheme.colors.primaryAccentColor,
                            modifier = Modifier
                                .fillMaxHeight()
                                .height(24.dp)
                                .rotate(180f)
                        )
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = snackBar,
                snackbar = { Snackbar(snackbarData = it) }
            )
        }
    ) {
        // Keyed on the message text, so the effect reruns only when the message changes. Two equal
        // messages in a row produce one snackbar unless the value passes through another value in
        // between.
        LaunchedEffect(state.errorMessage) {
            if (state.errorMessage != null) {
                // showSnackbar suspends until the snackbar is dismissed or times out, so
                // onShowError runs only after the message has left the screen.
                coroutineScope.launch {
                    snackBar.showSnackbar(state.errorMessage)
                    onShowError()
                }
            }
        }
        // The Box stacks the loading spinner on top of the scrolling column.
        Box(modifier = Modifier) {
            Column(
                modifier = Modifier
                    .padding(it)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(32.dp)
            ) {
                // The header, melodies, playlists and button all depend on headerData. While it is
                // null, the column is empty.
                state.headerData?.let { headerData ->
                    PlaylistHeaderLayout(
                        header = headerData,
                        onBannerClick = onBannerClick
                    )
                    HitterMelodies(
                        state = state.melodiesState,
                        onPlayMelodyClick = onMelodyClick,
                        onMoreButtonClick = onShowMoreMelodiesClick,
                        isFirstMelodyPlaying = { scrollToTop.value = true },
                        data = state.activeMelody,
                        showAll = state.isAllMelodiesShown
                    )
                    HitterPlaylists(
                        state = state.playlistsState,
                        onPlaylistClick = {
                            openAnotherPlaylist(it.id)
                            scrollToTop.value = true
                        }
                    )
                    GoToHitterButton(
                        buttonText = headerData.banner.buttonText,
                        onToHitterButtonClick = onNavigateToHitterButtonClick
                    )
                }
            }
            // This check does not depend on headerData, so the spinner can show over both an empty
            // column and content that is already loaded.
            if (state.isHeaderLoading) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 268.dp)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(48.dp),
                        color = InitiumTheme.colors.primaryAccentColor,
                        strokeWidth = 4.dp
                    )
                }
            }
        }
    }
}
