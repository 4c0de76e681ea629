/*
 * Draws the melodies section: a title, a list of melody rows and an optional button to reveal
 * more, plus a shimmer placeholder for loading. Only the row whose id matches the active melody
 * gets its live state and progress. Every other row shows as ready to play, with zero progress.
 */
package app.welrenor.ui

import melody.ActiveMelodyData
import melody.Melodies
import melody.Melody
import melody.MelodyState
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import app.designsystem.text.Text
import my.beeline.hub.designsystem.component.shimmer.shimmer
import theme.AppTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun MelodiesLayout(
    melodies: Melodies,
    onPlayMelodyClick: (melody: Melody) -> Unit,
    onMoreButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
    activeMelody: ActiveMelodyData?,
    isExpanded: Boolean,
    isFirstMelodyPlaying: () -> Unit
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            text = melodies.title,
            style = AppTheme.typography.title3,
            color = AppTheme.labelColors.primary
        )

        val melodiesItemsList = melodies.items
        // With six or more items and the section collapsed, the list is cut to six, but the button
        // appears only with more than six. For 8 collapsed items this gives six rows plus the
        // button, for exactly 6 it gives six rows and no button, and when expanded every row
        // shows.
        val isEnoughForInitialExpand = melodiesItemsList.size >= 6
        val shouldShowMoreButton = melodiesItemsList.size > 6
        val safeSize = if (isEnoughForInitialExpand && !isExpanded) 6 else melodiesItemsList.size

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Rows keep their position in the full list, so index 0 is always the first melody.
            melodiesItemsList.take(safeSize).forEachIndexed { index, melodyItem ->

                val isPlaying = index == 0 && melodyItem.id == activeMelody?.melodyId
                // Runs during composition, so it fires on every composition in which the first row
                // is the active melody.
                if (isPlaying) isFirstMelodyPlaying()

                val melodyState: MelodyState
                val currentProgress: Float
                if (melodyItem.id == activeMelody?.melodyId) {
                    melodyState = activeMelody.melodyState
                    // Progress is position over duration, so 30000 of 120000 gives 0.25. A zero
                    // duration yields 0 instead of dividing by zero.
                    currentProgress = if (activeMelody.melodyDuration > 0L) {
                        activeMelody.currentPosition.toFloat() / activeMelody.melodyDuration.toFloat()
                    } else 0f
                } else {
                    melodyState = MelodyState.ReadyToPlay
                    currentProgress = 0f
                }

                MelodyComposables.melodyItem(
                    melodyItemWidget = melodyItem,
                    onMelodyItemClick = { onPlayMelodyClick(melodyItem) },
                    state = melodyState,
                    progress = currentProgress
                )
            }
        }

        if (shouldShowMoreButton && !isExpanded) {
            InitiumStandardButton(
                text = melodies.moreButtonText,
                onClick = onMoreButtonClick,
                modifier = Modifier.fillMaxWidth(1f),
                colors = InitiumButtonDefaults.ghostAccent()
            )
        }
    }
}

@Composable
fun MelodiesShimmerLayout(
    modifier: Modifier = Modifier
) {
    // Mirrors the loaded layout's padding and spacing, with a 24dp bar standing in for the title
    // and three placeholder rows.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        SpacerComponent(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .shimmer()
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            repeat(3) {
                MelodyComposables.melodyShimmerItem()
            }
        }
    }
}
