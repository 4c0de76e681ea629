package my.beeline.hub.hitter.ui.composeElements.melodies

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import my.beeline.hub.hitter.models.melodies.ActiveMelodyData
import my.beeline.hub.hitter.ui.HitterViewModel

/**
 * Renders the melodies block from the loading state; only the Success state passes the active
 * melody and the show-all flag down to the list.
 */
@Composable
fun HitterMelodies(
    state: HitterViewModel.MelodiesState,
    onPlayMelodyClick: (id: String) -> Unit,
    onMoreButtonClick: () -> Unit,
    isFirstMelodyPlaying: () -> Unit,
    modifier: Modifier = Modifier,
    data: ActiveMelodyData? = null,
    showAll: Boolean = false
) = when (state) {
    // Error draws nothing, so the section simply disappears instead of showing a message.
    HitterViewModel.MelodiesState.Error -> {}
    // Loading shows a shimmer placeholder that reuses the caller's modifier.
    HitterViewModel.MelodiesState.Loading -> MelodiesShimmerLayout(modifier)
    is HitterViewModel.MelodiesState.Success -> {
        MelodiesLayout(
            melodies = state.melodies,
            onPlayMelodyClick = onPlayMelodyClick,
            onMoreButtonClick = onMoreButtonClick,
            modifier = modifier,
            data = data,
            showAll = showAll,
            isFirstMelodyPlaying = isFirstMelodyPlaying
        )
    }
    else -> {}
}
