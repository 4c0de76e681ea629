/*
 * Renders one numbered recommendation as a full-width card with up to three stacked sections: an
 * optional row of images, a row with a circular number badge beside the text, and an optional
 * full-width button. Tapping an image reports its drawable id through onItemClick, and the button
 * reports the whole action through onButtonClick. Both callbacks are nullable, so a missing one
 * turns that click into a no-op. The private image helper clips each picture and crops it to fill
 * whatever width the row gives it.
 */
package my.beeline.android.syritro.features.recommendations

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Each entry in items is a drawable resource id, not an index, while number is only shown as the
 * badge label.
 */
@Composable
fun SyriTroRecommendationItem(
    number: Int,
    text: String,
    items: List<Int> = emptyList(),
    onItemClick: ((Int) -> Unit)? = null,
    action: SyriTroRecommendationItemAction? = null,
    onButtonClick: ((SyriTroRecommendationItemAction) -> Unit)? = null,
) {
    Card(
        border = BorderStroke(1.dp, InitiumTheme.colors.borderColors.default),
        modifier = Modifier
            .fillMaxWidth()
            .background(InitiumTheme.colors.backgroundColors.secondary)
            .clip(InitiumTheme.shapes.medium)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(InitiumTheme.colors.backgroundColors.secondary)
        ) {
            // An empty list skips the whole image row, so the text row then sits directly under
            // the card's top edge with only its own 16dp padding.
            if (items.isNotEmpty()) {
                Row(
                    Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // Every image gets weight 1f, so they split the row evenly: with two images,
                    // each takes half of the width left after the 32dp side padding and the 16dp
                    // gap.
                    items.forEach {
                        SyriTroRecommendationItemImage(
                            Modifier
                                .weight(1f)
                                .clickable { onItemClick?.invoke(it) },
                            number = it
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start
            ) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(InitiumTheme.colors.surfaceColors.accent, shape = CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    // The 2dp bottom padding lifts the digits slightly above the circle's exact
                    // center.
                    Text(
                        text = number.toString(),
                        color = InitiumTheme.colors.textColors.primary,
                        style = InitiumTheme.typography.subtitle2,
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(bottom = 2.dp)
                            .align(Alignment.Center)
                    )
                }
                Text(
                    text = text,
                    color = InitiumTheme.colors.textColors.primary,
                    style = InitiumTheme.typography.body2,
                    modifier = Modifier.padding(start = 12.dp)
                )
            }
            // Any non-null action draws the button, None included, and only a null action leaves
            // it out; the click hands back the same action so the caller can branch on its type.
            action?.let {
                InitiumButton(
                    onClick = { onButtonClick?.invoke(action) },
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .fillMaxWidth()
                ) {
                    // The button label is the action's text; None has none.
                    Text(
                        text = when (action) {
                            is SyriTroRecommendationItemAction.StartDiagnostics -> action.text
                            is SyriTroRecommendationItemAction.OpenChatBot -> action.text
                            SyriTroRecommendationItemAction.None -> ""
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws one recommendation image from the drawable id passed as number, while the caller's
 * modifier supplies the weight and click handling.
 */
@Composable
private fun SyriTroRecommendationItemImage(
    modifier: Modifier = Modifier,
    @DrawableRes
    number: Int,
) {
    // Clipping is appended after the caller's modifier chain, so corners take the small theme
    // shape, and Crop scales the image to cover those bounds.
    val imageModifier = modifier.clip(InitiumTheme.shapes.small)
    Image(
        painter = painterResource(id = number),
        contentDescription = "Image",
        contentScale = ContentScale.Crop,
        modifier = imageModifier
    )
}
