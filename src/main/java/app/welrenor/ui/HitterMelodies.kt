/*
 * Chooses what the melodies section shows from its load state: nothing on error, a shimmer
 * placeholder while loading, and the full list once loaded. Callbacks and playback data pass
 * unchanged to the loaded layout.
 */
package app.welrenor.ui

import app.hitter.ui.MelodiesState
import melody.ActiveMelodyData
import melody.Melody
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun HitterMelodies(
    state: MelodiesState,
    onPlayMelodyClick: (melody: Melody) -> Unit,
    onMoreButtonClick: () -> Unit,
    isFirstMelodyPlaying: () -> Unit,
    modifier: Modifier = Modifier,
    activeMelody: ActiveMelodyData?,
    isExpanded: Boolean
) {
    when (state) {
        // An error renders no content at all, so the section disappears instead of showing a
        // message.
        MelodiesState.MelodiesError -> Unit

        MelodiesState.MelodiesLoading -> MelodiesShimmerLayout()

        is MelodiesState.MelodiesLoaded -> {
            MelodiesLayout(
                melodies = state.melodies,
                onPlayMelodyClick = onPlayMelodyClick,
                onMoreButtonClick = onMoreButtonClick,
                activeMelody = activeMelody,
                isExpanded = isExpanded,
                isFirstMelodyPlaying = isFirstMelodyPlaying,
                modifier = modifier
            )
        }
    }
}
