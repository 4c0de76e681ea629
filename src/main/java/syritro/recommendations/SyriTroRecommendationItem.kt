/*
 * Renders one recommendation card: an optional row of images, a numbered step badge beside the
 * body text, and an optional action button, top to bottom. Image taps and the action tap go back
 * to the caller through the nullable callbacks, and the card keeps no state of its own.
 * SyriTroRecommendationItemImage draws each image in the row, and its click reports that image's
 * drawable id to onImageClick.
 */
package syritro.recommendations

import androidx.annotation.DrawableRes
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import theme.AppTheme
import app.designsystem.text.Text

@Composable
fun SyriTroRecommendationItem(
    titleRes: Int,
    text: String,
    @DrawableRes imagesRes: List<Int> = emptyList(),
    onImageClick: ((Int) -> Unit)? = null,
    action: ChatAction? = null,
    onAction: ((ChatAction) -> Unit)? = null
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.surface.lvl1,
                shape = RectangleShape
            ),
        shape = AppTheme.shapes.medium,
        border = SettingsHelper.createSpacer(
            color = AppTheme.colors.border.a
        )
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = InitiumTheme.colors.surface.lvl1,
                    shape = RectangleShape
                )
        ) {
            // The image row is left out entirely when the list is empty, so no 16dp top padding is
            // added for it.
            if (imagesRes.isNotEmpty()) {
                // The bottom padding is 0 because the text row below adds its own 16dp padding, so
                // the gap between images and text stays 16dp.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier.padding(16.dp, 16.dp, 16.dp, 0.dp)
                ) {
                    // Every image gets weight 1f, so all images share the row width equally; two
                    // images each take half of the width left after the 16dp gap. The click
                    // modifier is attached even when onImageClick is null, and the safe call then
                    // makes a tap do nothing.
                    imagesRes.forEach { imageRes ->
                        SyriTroRecommendationItemImage(
                            modifier = Modifier
                                .weight(1f)
                                .clickable { onImageClick?.invoke(imageRes) },
                            imageRes = imageRes
                        )
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.padding(16.dp),
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            color = AppTheme.colors.action.disabled,
                            shape = CircleShape
                        )
                ) {
                    // titleRes is displayed as its decimal digits rather than looked up as a
                    // resource, so a value of 3 shows "3" inside the 24dp circle.
                    Text(
                        text = titleRes.toString(),
                        style = AppTheme.typography.h,
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.label.primary,
                        modifier = Modifier
                            .padding(bottom = 2.dp)
                            .align(Alignment.Center)
                    )
                }
                
                Text(
                    text = text,
                    color = AppTheme.colors.label.primary,
                    style = AppTheme.typography.l,
                    modifier = Modifier.padding(start = 12.dp)
                )
            }

            // The button exists only when action is non-null. A null onAction still shows the
            // button, but tapping it does nothing.
            action?.let {
                InitiumButton(
                    onClick = { onAction?.invoke(action) },
                    modifier = Modifier
                        .padding(16.dp, 0.dp, 16.dp, 16.dp)
                        .fillMaxWidth()
                ) {
                    ActionButtonContent(action)
                }
            }
        }
    }
}

/**
 * The caller's modifier comes first and the theme's medium shape is clipped after it, so the
 * weight and click from the row apply to the clipped image. ContentScale.Crop fills the given
 * bounds and cuts off whatever overflows.
 */
@Composable
fun SyriTroRecommendationItemImage(
    modifier: Modifier,
    @DrawableRes imageRes: Int,
) {
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = "Image",
        contentScale = ContentScale.Crop,
        modifier = modifier
            .clip(InitiumTheme.shapes.medium)
    )
}
