/*
 * Draws one melody as a tappable row: a cover image with a round play button on top, then a
 * single-line title and artist. A shimmering placeholder of the same height stands in for rows
 * still loading. MelodyItem holds no state of its own: the caller supplies state and progress,
 * MelodyItem passes them to PlayButton, and a tap hands the drawn state back to the caller.
 * PlayButton chooses its overlay and icon from that state.
 */
package app.welrenor.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.progressindicator.CircularProgressIndicator
import spacer.SpacerComponent
import app.designsystem.text.Text
import app.theme.AppTheme
import coil.compose.AsyncImage
import designsystem.icon.Icon
import melody.Melody
import melody.MelodyState
import my.beeline.hub.designsystem.component.shimmer.shimmer
import theme2.BrushStyle

val sampleMelody =
    Melody(
        id = "",
        title = "I WANNA BE YOUR SLAVE",
        artist = "Måneskin",
        imageUrl = ""
    )

/**
 * To change what the button shows, the caller must update state and progress and recompose;
 * tapping the row changes neither.
 */
@Composable
fun MelodyItem(
    melody: Melody,
    onPlayMelodyClick: (MelodyState?) -> Unit,
    modifier: Modifier = Modifier,
    state: MelodyState?,
    progress: Float,
) {
    // The same shape is used for the background and the clip, and clip comes before clickable, so
    // the press ripple stays inside the rounded corners.
    val shape = AppTheme.shapes.medium
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background.primary, shape)
            .clip(shape)
            .clickable {
                // Passes the state the row was drawn with, which may be null, so the caller
                // decides whether the tap plays, pauses or starts loading.
                onPlayMelodyClick.invoke(state)
            },
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            contentAlignment = Alignment.Center,
        ) {
            // Only the start corners of the placeholder background are rounded, matching the row's
            // left edge behind the 74dp cover.
            AsyncImage(
                model = melody.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(74.dp)
                    .background(
                        AppTheme.colors.images.placeholder.secondary, RoundedCornerShape(
                            topStart = 12.dp, bottomStart = 12.dp
                        )
                    ),
            )
            // Placed after the image in the same Box, so it is drawn on top of the cover and
            // centered on it.
            PlayButton(state = state, progress = progress)
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // With softWrap off and one line allowed, a long title is cut with an ellipsis instead
            // of pushing the row taller.
            Text(
                text = melody.title,
                color = AppTheme.colors.label.primary,
                style = AppTheme.typography.title,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            Text(
                text = melody.artist,
                color = AppTheme.colors.label.paragraph,
                style = AppTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}

@Composable
fun MelodyShimmerItem(
    modifier: Modifier = Modifier
) {
    // The 74dp height equals the cover size in MelodyItem, so placeholder rows line up with loaded
    // rows.
    SpacerComponent(
        modifier = modifier
            .height(74.dp)
            .fillMaxWidth()
            .shimmer()
    )
}

@Composable
fun PlayButton(
    modifier: Modifier = Modifier,
    state: MelodyState?,
    progress: Float
) {
    Box(
        modifier = modifier
            .size(36.dp)
            .background(AppTheme.colors.labels.paragraph.copy(alpha = 0.7f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // This check is separate from the one below, so states combine. Playing draws the progress
        // ring plus the 12dp pause icon. Pause draws the ring plus the 16dp play icon. Loading
        // draws only the spinner. Null draws only the play icon.
        if (state == MelodyState.Playing || state == MelodyState.Pause) {
            CircularProgressIndicator(
                progress = progress,
                modifier = Modifier.size(36.dp),
                color = BrushStyle.Solid(AppTheme.colors.labels.on),
                strokeWidth = 4f
            )
        }
        if (state == MelodyState.Loading) {
            // Called without a progress value, unlike the ring above.
            app.designsystem.progressindicator.CircularProgressIndicator(
                modifier = Modifier.size(36.dp),
                color = BrushStyle.Solid(AppTheme.colors.labels.on),
                strokeWidth = 4f
            )
        } else {
            // The pause glyph is drawn at 12dp and the play glyph at 16dp, both inside 8dp padding
            // within the 36dp circle.
            val iconModifier = Modifier
                .padding(8.dp)
                .size(
                    if (state == MelodyState.Playing) 12.dp
                    else 16.dp
                )
            val painter = if (state == MelodyState.Playing) painterResource(id = Icons.IcPause)
            else painterResource(id = Icons.IcPlayFilled)
            Icon(
                modifier = iconModifier,
                painter = painter,
                contentDescription = null,
                tint = AppTheme.colors.labels.on
            )
        }
    }
}
