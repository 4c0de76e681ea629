/*
 * Draws a tappable banner card for a BannerInfo and a shimmering placeholder of the same height.
 * The card stacks an optional cropped image under a column holding the title, the body and an
 * optional button. Whether an image URL is present decides how the text is aligned and how much
 * end padding it gets. The card and its button both call the same onItemClick.
 */
package app.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.designsystem.buttons.ButtonFill
import my.beeline.hub.designsystem.component.buttons.InitiumButton
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import spacer.SpacerComponent
import banner.info.BannerInfo
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.component.shimmer.shimmer

private val padding = 12.dp
private val horizontalPadding = 16.dp
private val topPadding = padding
/**
 * Card height, shared by BannerItem and BannerSimmerItem.
 */
private val height = 118.dp
/**
 * End padding for the text when an image is shown, so the text stays out of the card's right 80
 * dp.
 */
private val endPadding = 80.dp

@Composable
fun BannerItem(
    banner: BannerInfo,
    onItemClick: () -> Unit
) = Box(
    modifier = Modifier
        .padding(horizontal = horizontalPadding)
        .fillMaxWidth()
        .height(height)
        .clip(AppTheme.shapes.medium)
        .background(AppTheme.colors.background.inverseColor)
        .clickable {
            onItemClick()
        },
    contentAlignment = Alignment.CenterStart
) {

    // A null URL and an empty one both count as no image; for example, imageUrl = "" gives
    // centered text and 12 dp end padding.
    val noImage = banner.imageUrl.isNullOrEmpty()

    if (!noImage) {
        // This is drawn first, so the text column below is laid over the image; the white rounded
        // background shows wherever the image has not painted, such as while it loads.
        Box(
            modifier = Modifier.background(Color.White, AppTheme.shapes.medium),
            contentAlignment = Alignment.Center
        ) {
            // The URL is loaded asynchronously; Crop scales the image to cover its bounds and cuts
            // off the overflow.
            Image(
                painter = rememberAsyncImagePainter(banner.imageUrl),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.medium),
                contentScale = ContentScale.Crop
            )
        }
    }

    // Without an image the text is centered and uses the full width
    val alignment = if (noImage) Alignment.CenterHorizontally else Alignment.Start

    // With an image, the end padding grows from 12 to 80 dp, so the text takes the left part of
    // the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = padding,
                top = padding,
                end = if (noImage) padding else endPadding,
                bottom = padding
            ),
        horizontalAlignment = alignment
    ) {
        // The Column alignment places each Text, while TextAlign.Start only aligns lines inside
        // it; the title is cut to one line and the body below to two.
        Text(
            text = banner.title,
            color = AppTheme.colors.label.onColors.color,
            textAlign = TextAlign.Start,
            maxLines = 1,
            style = AppTheme.typography.headline
        )

        Text(
            text = banner.body,
            color = AppTheme.colors.label.onColors.color,
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = AppTheme.typography.body2
        )

        // The button appears only when buttonText is neither null nor empty, and its click runs
        // the same onItemClick as the card.
        if (!banner.buttonText.isNullOrEmpty()) {
            val buttonColors = InitiumButtonDefaults.colors(
                ButtonFill.Solid(AppTheme.colors.accent.primary.enabled.color),
                AppTheme.colors.label.color
            )
            InitiumButton(
                onClick = onItemClick,
                modifier = Modifier
                    .padding(top = topPadding)
                    .height(24.dp),
                shape = RoundedCornerShape(8.dp),
                colors = buttonColors,
                contentPadding = PaddingValues(horizontal = 12.dp)
            ) {
                // contentColor(true) reads the enabled-state content color, so the label matches
                // the button colors built above.
                Text(
                    text = banner.buttonText,
                    color = buttonColors.contentColor(true).value,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    style = InitiumTheme.typography.body2
                )
            }
        }
    }
}

/**
 * Loading placeholder: one full-width shimmering block with the card's height and the medium
 * shape.
 */
@Composable
fun BannerSimmerItem() = Column(
    horizontalAlignment = Alignment.CenterHorizontally
) {
    SpacerComponent(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .shimmer(shape = InitiumTheme.shapes.medium)
    )
}
