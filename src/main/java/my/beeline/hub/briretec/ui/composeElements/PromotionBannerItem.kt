/*
 * Renders a promotion banner whose layout depends on which fields of a PromotionBanner are empty.
 * PromotionBannerItem picks the layout and hands the image, text and optional close icon to
 * BannerContent. The preview feeds it sample data. Clicks reach onBannerClick through the action
 * button or, when there is no button text, through the whole card.
 */
package my.beeline.hub.briretec.ui.composeElements

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import my.beeline.hub.briretec.models.PromotionBanner
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.designsystem.icons.Close

@Preview
@Composable
fun PromotionBannerItemPreview() {
    InitiumTheme {
        PromotionBannerItem(
            banner = testPromotionData,
            {}
        )
    }
}
/**
 * The long text exercises wrapping in BannerContent, and the non-empty buttonText puts the preview
 * in the card-with-button layout.
 */
val testPromotionData: PromotionBanner = PromotionBanner(
    text = "Еще больше фильмов ждут тебя в приложении BrireTec Еще больше фильмов ждут тебя в приложении BrireTec ",
    imageUrl = "",
    buttonText = "Перейти в BrireTec")

private val BannerPadding = 16.dp
/**
 * Despite its name, this sets the side length of the banner image in BannerContent.
 */
private val BannerButtonSize = 48.dp

@Composable
fun PromotionBannerItem(
    banner: PromotionBanner,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier,
    onCloseClick: (() -> Unit)? = null
) {
    val hasButton = banner.buttonText.isNotEmpty()
    val hasText = banner.text.isNotEmpty()

    // With a button, the card is not clickable, so clicks come only from the button. Without one,
    // the whole card is clipped to the medium shape before clickable, so the ripple stays inside
    // the rounded corners.
    val standardModifier = if (hasButton) {
        modifier
    } else {
        modifier
            .clip(InitiumTheme.shapes.medium)
            .clickable { onBannerClick() }
    }
    // With empty text, only a medium full-width button is drawn, with no image or close icon. It
    // receives the caller's modifier directly, so standardModifier's clip and click are not
    // applied.
    if (!hasText) {
        InitiumStandardButton(
            text = banner.buttonText,
            onClick = onBannerClick,
            modifier = modifier.fillMaxWidth(),
            size = InitiumButtonDefaults.Size.Medium
        )
    } else {
        // The background comes after standardModifier so the clip applies to it, and the padding
        // comes after the background so the color fills the padded area.
        Column(
            modifier = standardModifier
                .background(
                    color = InitiumTheme.colors.surfaceColors.onPrimary,
                    shape = InitiumTheme.shapes.medium
                )
                .padding(BannerPadding),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            BannerContent(
                banner = banner,
                onCloseClick = onCloseClick
            )
            if (hasButton) {
                // The button gets a fresh Modifier, so the caller's modifier styles only the card.
                InitiumStandardButton(
                    text = banner.buttonText,
                    onClick = onBannerClick,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

}

@Composable
fun BannerContent(
    banner: PromotionBanner,
    modifier: Modifier = Modifier,
    onCloseClick: (() -> Unit)? = null
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        AsyncImage(
            model = banner.imageUrl,
            contentDescription = null,
            modifier = Modifier
                .size(BannerButtonSize)
                .background(
                    color = InitiumTheme.colors.surfaceColors.onSecondary,
                    shape = InitiumTheme.shapes.medium
                )
                .padding(4.dp)
        )
        // weight(1f) gives the text the width left over after the image and icon, keeping the icon
        // at the end of the row.
        Text(
            modifier = Modifier.weight(1f),
            text = banner.text,
            color = InitiumTheme.colors.textColors.primary,
            style = InitiumTheme.typography.body2Medium
        )
        // The icon appears only when a callback is given. Because clickable follows size(16.dp)
        // and padding(4.dp), the tappable area is the inner 8dp square.
        onCloseClick?.let {
            Icon(
                modifier = Modifier
                    .size(16.dp)
                    .padding(4.dp)
                    .clickable { it.invoke() },
                imageVector = InitiumIcons.Close,
                contentDescription = null,
                tint = InitiumTheme.colors.textColors.primary,
            )
        }
    }
}
