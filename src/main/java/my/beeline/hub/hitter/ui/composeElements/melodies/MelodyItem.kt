/*
 * Renders one melody row for a list: a cover image with a play button on top, then the title and
 * artist, plus a shimmer placeholder row of the same 74 dp height. MelodyItem gets its MelodyState
 * from the caller and only reports clicks back through onPlayMelodyClick. It keeps the playback
 * ring's progress in its own remembered state, which each recomposition resets, holds or advances
 * according to that state. A LaunchedEffect keyed on the progress value keeps stepping the ring
 * while the state is Playing, and PlayButton draws the ring, spinner or icon from the state and
 * progress it is given.
 */
package my.beeline.hub.hitter.ui.composeElements.melodies

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow.Companion.Ellipsis
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.hitter.models.melodies.Melody
import my.beeline.hub.hitter.models.melodies.MelodyState
import my.beeline.hub.hitter.models.melodies.MelodyState.Loading
import my.beeline.hub.hitter.models.melodies.MelodyState.Pause
import my.beeline.hub.hitter.models.melodies.MelodyState.Playing
import my.beeline.hub.hitter.models.melodies.MelodyState.ReadyToPlay
import my.beeline.hub.hitter.ui.icons.Pause
import my.beeline.hub.hitter.ui.icons.Play

/**
 * Sample data for the previews at the end; the arguments are positional, so their meaning follows
 * the Melody constructor order.
 */
val testMelody = Melody(
    "",
    "I WANNA BE YOUR SLAVE",
    "Måneskin",
    ""
)

@Composable
fun MelodyItem(
    melody: Melody,
    onPlayMelodyClick: (MelodyState) -> Unit,
    modifier: Modifier = Modifier,
    state: MelodyState = MelodyState.ReadyToPlay,
    maxDuration: Long = 30_000
) {
    // Records that Playing has already been entered, so the first progress step below runs once
    // per entry into Playing rather than on every recomposition.
    val isPlaying = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf(0f) }

    // These writes run during composition; ReadyToPlay and Loading put the ring back to empty.
    if (state == ReadyToPlay || state == Loading) {
        progress.value = 0f
        isPlaying.value = false
    }
    // Pause keeps the progress value, so resuming continues the ring from where it stopped.
    if (state == Pause) {
        isPlaying.value = false
    }
    // The first step lifts progress above 0, which the effect's guard requires before it will
    // start stepping.
    if (state == Playing && !isPlaying.value) {
        isPlaying.value = true
        progress.value += 0.0055f
    }

    // Each progress change relaunches the effect, which advances the ring by one more step
    val animation: suspend CoroutineScope.() -> Unit = remember(state, progress, maxDuration) {
        {
            // Stepping stops once progress reaches 1 or the state is no longer Playing.
            if (state == Playing && progress.value > 0f && progress.value < 1f) {
                // With the default 30_000 ms the delay is 150 ms; at 0.0055 per step the ring
                // fills after about 182 steps, roughly 27 s.
                delay(maxDuration / 200)
                progress.value += 0.0055f
            }
        }
    }
    // Keyed on the value, so each step cancels this effect and launches a new one, and a state
    // change swaps in a new lambda.
    LaunchedEffect(progress.value, animation) { animation() }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.secondary, InitiumTheme.shapes.medium)
            .clip(InitiumTheme.shapes.medium)
            .clickable {
                // Clicks are ignored while Loading; otherwise the current state is passed so the
                // caller can choose the next one.
                if (state != Loading) {
                    onPlayMelodyClick(state)
                }
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(contentAlignment = Alignment.Center) {
            AsyncImage(
                modifier = Modifier
                    .size(74.dp)
                    .background(
                        InitiumTheme.colors.surfaceColors.informative, RoundedCornerShape(
                            topStart = 12.dp,
                            bottomStart = 12.dp
                        )
                    ),
                model = melody.imageUrl,
                contentDescription = null,
            )
            // Box stacks its children, so the button is drawn centred over the cover image.
            PlayButton(state = state, progress = progress.value)
        }
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = melody.title,
                color = InitiumTheme.colors.textColors.primary,
                overflow = Ellipsis,
                maxLines = 1,
                style = InitiumTheme.typography.subtitle1Medium
            )
            Text(
                text = melody.artist,
                color = InitiumTheme.colors.textColors.secondary,
                overflow = Ellipsis,
                maxLines = 1,
                style = InitiumTheme.typography.body2
            )
        }
    }
}

/**
 * Placeholder shown in place of a row, at the same height as the cover image.
 */
@Composable
fun MelodyShimmerItem(
    modifier: Modifier = Modifier
) {
    Spacer(
        modifier = modifier
            .height(74.dp)
            .fillMaxWidth()
            .shimmer()
    )
}

@Composable
fun PlayButton(modifier: Modifier = Modifier, state: MelodyState = MelodyState.ReadyToPlay, progress: Float = 0f) {
    Box(
        modifier = modifier
            .size(36.dp)
            .background(InitiumTheme.colors.textColors.secondary.copy(alpha = 0.7f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // A ring that shows progress appears only while Playing or paused, so a paused ring keeps
        // its fill.
        if (state == Playing || state == Pause) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                progress = progress,
                strokeWidth = 4.dp,
                color = InitiumTheme.colors.primaryAccentColor
            )
        }
        // Loading shows a spinning ring with no progress value and no icon.
        if (state == Loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                strokeWidth = 4.dp,
                color = InitiumTheme.colors.primaryAccentColor,
            )
        } else {
            // Playing shows the pause glyph at 12 dp, and every other state shows the play glyph
            // at 16 dp.
            Icon(
                modifier = Modifier
                    .padding(8.dp)
                    .size(if (state == Playing) 12.dp else 16.dp),
                imageVector = if (state == Playing) InitiumIcons.Pause else InitiumIcons.Play,
                contentDescription = null,
                tint = InitiumTheme.colors.primaryAccentColor
            )
        }
    }
}

@Preview
@Composable
private fun MelodyItemPreview() {
    InitiumTheme {
        MelodyItem(melody = testMelody, onPlayMelodyClick = {})
    }
}

@Preview
@Composable
private fun MelodyShimmerItemPreview() {
    InitiumTheme {
        MelodyShimmerItem()
    }
}
