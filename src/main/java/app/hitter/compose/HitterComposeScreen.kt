/*
 * Connects a HitterViewModel to the Hitter screen UI. HitterComposeScreen collects the view
 * model's state and passes it down, along with method references for user actions, to
 * HitterContent. HitterContent holds the UI-only state: the expanded flag, the scroll state, a
 * coroutine scope and a BottomSheetSlot. It builds the Scaffold from lambda objects for the top
 * bar, for the snackbar host backed by that slot, and for the body. State flows down as a
 * snapshot, and user actions flow back up to the view model through the callbacks.
 */
package app.hitter.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.hitter.ui.HitterViewModel
import app.compose.lambdas.BottomSheetSlot
import androidx.compose.runtime.remember

@Composable
fun HitterComposeScreen(
    viewModel: HitterViewModel,
    onBackPressedClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // collectAsState makes this function recompose on each new state, and .value hands the
    // children a plain snapshot of it.
    val state = viewModel.state.collectAsState().value

    // The method references are remembered per viewModel, so the same lambda instances are reused
    // across recompositions. A different viewModel produces new ones.
    val onBannerClick = remember(viewModel) { viewModel::onBannerClick }
    val onMelodyClick = remember(viewModel) { viewModel::onMelodyClick }
    val onShowError = remember(viewModel) { viewModel::onShowError }
    val onShowMoreMelodiesClick = remember(viewModel) { viewModel::onShowMoreMelodiesClick }
    val openAnotherPlaylist = remember(viewModel) { viewModel::openAnotherPlaylist }
    val onNavigateToHitterButtonClick = remember(viewModel) { viewModel::onNavigateToHitterButtonClick }

    Box(modifier = modifier) {
        HitterContent(
            state = state,
            onBack = onBackPressedClick,
            onBannerClick = onBannerClick,
            onMelodyClick = onMelodyClick,
            onShowMoreClick = onShowMoreMelodiesClick,
            onShowError = onShowError,
            onPlaylistClick = openAnotherPlaylist,
            onNavigateHitterClick = onNavigateToHitterButtonClick,
        )
    }
}

@Composable
fun HitterContent(
    state: HitterViewModel.HitterScreenState,
    onBack: () -> Unit,
    onBannerClick: () -> Unit,
    onMelodyClick: (String) -> Unit,
    onShowMoreClick: () -> Unit,
    onShowError: () -> Unit,
    onPlaylistClick: (String) -> Unit,
    onNavigateHitterClick: () -> Unit
) {
    // This flag is held by remember rather than rememberSaveable, so it survives recomposition but
    // not configuration changes. The content's collapse and playlist callbacks write to it.
    val isExpanded = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // The same slot is given to the snackbar host and to the content lambda, so messages shown
    // from the content appear in that host.
    val player = remember { BottomSheetSlot() }

    // Moves the scroll position whenever the expanded flag changes.
    LaunchedEffect(isExpanded.value) {
        // For example, true scrolls to maxValue, which is the bottom, and false scrolls back to 0,
        // the top.
        scrollState.animateScrollTo(if (isExpanded.value) scrollState.maxValue else 0)
    }

    // A new instance is built on every recomposition because it only reads its constructor values,
    // so it must be rebuilt to see the new state.
    val contentLambda = HitterContentLambda2(
        state = state,
        scope = scope,
        onShowError,
        player,
        scrollState,
        onBannerClick,
        onMelodyClick,
        onShowMoreClick,
        onPlaylistClick,
        onNavigateHitterClick,
        isExpanded,
    )

    Scaffold(
        modifier = Modifier,
        topBar = HitterTopBarLambda(state, onBack),
        snackbarHost = HitterPlayerLambda(player),
    ) { padding ->
        contentLambda(padding)
    }
}
