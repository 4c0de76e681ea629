/*
 * Draws a fixed-size card whose background image loads asynchronously, with a shimmer and a black
 * rounded overlay covering it until loading ends. A single remembered Boolean state links the
 * parts: the image's loading callback sets it, and the success and error callbacks clear it. The
 * shimmer modifier, the overlay drawer and the foreground block all read that state. Once it is
 * false, the card shows the masked number and an eye icon, or a loader instead of the icon while
 * isLoading is true.
 */
package app.jallevio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.designsystem.text.Text

import theme.AppTheme

import cardsize.CardHeight
import cardsize.CardWidth

import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

import colors.LoaderColor

import designsystem.icon.Icon

import loader.CircularLoader

import my.beeline.hub.R
import my.beeline.hub.designsystem.foundation.InitiumTheme

import my.beeline.hub.designsystem.component.shimmer.shimmer

import simply.card.JalleVioContract.JalleVioInfo

/**
 * Icons and text sit 16 dp in from the corners. The negative copy moves them left or up from an
 * end or bottom alignment, so x = -16 dp from TopEnd shifts the icon inward.
 */
private val iconPadding = 16.0f
private val iconOffset = -iconPadding

/**
 * While isLoading is true, a 24 dp loader takes the icon's place and nothing is clickable;
 * otherwise the eye icon calls onClick.
 */
@Composable
private fun RightEyeIcon(modifier: Modifier, onClick: () -> Unit, isLoading: Boolean) {
    if (isLoading) {
        CircularLoader(
            modifier
                .size(24.dp)
                .offset(x = iconOffset.dp, y = iconPadding.dp),
            LoaderColor.Solid(InitiumTheme.colors.label.onCard.value),
        )
    } else {
        val eye = painterResource(R.drawable.ic_eye)
        Icon(
            contentDescription = "show detail",
            modifier = modifier
                .clickable(onClick = onClick)
                .size(24.dp)
                .offset(x = iconOffset.dp, y = iconPadding.dp),
            painter = eye,
            tint = InitiumTheme.colors.label.onCard.value,
        )
    }
}

@Composable
internal fun JalleVioBox(
    card: JalleVioInfo,
    isLoading: Boolean,
    onClick: (JalleVioInfo) -> Unit,
    modifier: Modifier = Modifier
) {
    val isShimmerVisible = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .width(CardWidth)
            .height(CardHeight)
            .clip(AppTheme.shapes.medium)
            .shimmer(isShimmerVisible.value, shape = AppTheme.shapes.medium)
    ) {
        // Pixel radius for the current density; 12 dp at density 2.0 gives 24 px.
        val cornerRadiusPx = with(LocalDensity.current) { 12.dp.toPx() }
        val cornerRadius = remember(cornerRadiusPx) { CornerRadius(cornerRadiusPx, cornerRadiusPx) }

        // Rebuilt only when the radius changes. It holds the state object itself, so it sees later
        // visibility changes without being recreated.
        val overlayDrawer = remember(cornerRadius) {
            ColorOverlayDrawer(
                color = cornerRadius,
                isVisible = isShimmerVisible
            )
        }

        val imageModifier = Modifier
            .fillMaxSize()
            .drawWithContent(overlayDrawer)

        // Remembered so the same callback instances are passed on every recomposition.
        val onLoading = remember {
            { _: AsyncImagePainter.State.Loading -> isShimmerVisible.value = true }
        }

        val onSuccess = remember {
            { _: AsyncImagePainter.State.Success -> isShimmerVisible.value = false }
        }

        // A failed load also clears the state, so the overlay lifts and the foreground shows even
        // though no image loaded.
        val onError = remember {
            { _: AsyncImagePainter.State.Error -> isShimmerVisible.value = false }
        }

        AsyncImage(
            model = card.imageUrl,
            contentDescription = "card background",
            modifier = imageModifier,
            onLoading = onLoading,
            onSuccess = onSuccess,
            onError = onError,
            contentScale = ContentScale.FillBounds,
        )

        if (!isShimmerVisible.value) {
            // Keyed on both inputs so a click always reports the current card.
            val onCardClick = remember(onClick, card) { { onClick(card) } }
            RightEyeIcon(Modifier.align(Alignment.TopEnd), onCardClick, isLoading)
            // Keeps the last four characters, so maskedNumber needs at least four; a value ending
            // in 5678 becomes **** 5678.
            val number = card.maskedNumber.substring(card.maskedNumber.length - 4, card.maskedNumber.length)
            val maskedNumber = "**** $number"
            Text(
                text = maskedNumber,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .offset(x = iconPadding.dp, y = iconOffset.dp),
                color = AppTheme.colors.label.onCard.value,
                style = AppTheme.typography.body,
            )
        }
    }
}
