/*
 * Draws a tappable credit-offer card in Compose, plus a full-width shimmer block that can be shown
 * in its place. CreditLayout places the category image with the title and text on the left and a
 * forward arrow on the right. Tapping anywhere on the card sends the Credit's link to the caller
 * as ClickData tagged NavigationSource.ACTION_BUTTON. The shared padding values keep both layouts
 * at the same side insets, and the previews wrap each layout in InitiumTheme because they read its
 * colors, shapes and typography.
 */
package my.beeline.hub.ui.showcase.feature.credit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.designsystem.icons.ArrowForward
import my.beeline.hub.designsystem.icons.InitiumIcons
import my.beeline.hub.ui.showcase.feature.credit.domain.model.Credit

/**
 * Sample Credit used by CreditLayoutPreview; both image fields are null, so the preview shows the
 * image slot only as its tinted rounded tile.
 */
val testCreditItem = Credit(
    title = "Оформите кредит",
    text = "до 2 000 000 ₸ за 15 минут",
    link = "123",
    categoryImage = null,
    backgroundImage = null,
)

/**
 * Used by both layouts so the shimmer block lines up with the card's side margins.
 */
val horizontalPadding = 16.dp
val cardPadding = 12.dp
val imageSize = 40.dp
val imagePadding = 8.dp

@Composable
fun CreditLayout(
    content: Credit,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier,
) {

    // Modifier order matters: the outer padding is a margin outside the background, clip before
    // clickable keeps the ripple inside the rounded shape, and the final cardPadding is inner
    // spacing that still counts as touch area.
    Row(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .background(
                color = InitiumTheme.colors.backgroundColors.secondary,
                shape = InitiumTheme.shapes.medium,
            )
            .clip(InitiumTheme.shapes.medium)
            .clickable {
                // Only the link is reported on click; the title and text are not passed on.
                onItemClick(
                    ClickData(
                        content.link,
                        NavigationSource.ACTION_BUTTON,
                    ),
                )
            }
            .padding(cardPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {

        // This nested Row keeps the image and texts together, so SpaceBetween in the outer Row
        // pushes only the arrow to the far edge.
        Row(
            horizontalArrangement = Arrangement.Start,
        ) {
            // The 40dp slot minus 8dp padding on each side leaves 24dp for the picture itself.
            AsyncImage(
                model = content.categoryImage,
                contentDescription = null,
                modifier = Modifier
                    .size(imageSize)
                    .background(
                        color = InitiumTheme.colors.surfaceColors.onSecondary,
                        shape = InitiumTheme.shapes.medium,
                    )
                    .padding(imagePadding),
            )

            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier.padding(horizontal = 12.dp),
            ) {
                Text(
                    text = content.title,
                    style = InitiumTheme.typography.subtitle1Medium,
                    color = InitiumTheme.colors.textColors.primary,
                )

                Text(
                    text = content.text,
                    style = InitiumTheme.typography.body2,
                    color = InitiumTheme.colors.textColors.primary,
                )
            }
        }

        // The arrow is decorative, so a null contentDescription makes accessibility services skip
        // it.
        Icon(
            imageVector = InitiumIcons.ArrowForward,
            contentDescription = null,
            tint = InitiumTheme.colors.textColors.primary,
        )
    }
}

@Composable
fun CreditShimmerLayout(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The block has no content to size it, so its height is fixed at 72dp; clip comes before
        // shimmer so the effect stays inside the rounded shape.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(InitiumTheme.shapes.medium)
                .shimmer(),
        )
    }
}

@Preview
@Composable
private fun CreditLayoutPreview() {
    // Both previews need InitiumTheme as the composition parent, because the layouts read
    // InitiumTheme values.
    InitiumTheme {
        CreditLayout(
            content = testCreditItem,
            onItemClick = {},
        )
    }
}

@Preview
@Composable
private fun CreditShimmerLayoutPreview() {
    InitiumTheme {
        CreditShimmerLayout()
    }
}
