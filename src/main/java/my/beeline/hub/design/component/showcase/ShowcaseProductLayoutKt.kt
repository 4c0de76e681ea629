/*
 * Lays out one showcase section: a header row with a title, an optional remote icon and an
 * optional clickable action text, placed above caller-supplied content. A loading version draws a
 * shimmering bar where the header would be, then the same gap, then the caller's placeholder
 * content. Both versions share the padding defaults and the title-to-content gap, so a loaded
 * section and its placeholder take up matching space. A tap on the action text is passed up as
 * ClickData tagged as coming from the action button.
 */
package my.beeline.hub.design.component.showcase

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.designsystem.component.shimmer.shimmer
import my.beeline.hub.designsystem.foundation.InitiumTheme

/**
 * Public so callers can inset their own content by the same amount as the header; this layout
 * applies it only to the header row and the shimmer bar, never to the content.
 */
val defaultShowcaseLayoutPaddingHorizontal = 16.dp
val defaultShowcaseLayoutPaddingVertical = 16.dp
/**
 * Used as bottom padding under the header row and as the spacer under the shimmer bar, so both
 * versions keep the same gap.
 */
private val TitleContentGap = 12.dp

@Composable
fun ShowcaseProductLayout(
    header: LayoutHeader,
    modifier: Modifier = Modifier,
    paddingVertical: Dp = defaultShowcaseLayoutPaddingVertical,
    onActionClick: ((ClickData) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Vertical padding wraps the whole section, while horizontal padding is applied only inside
    // the header.
    Column(
        modifier = modifier.padding(vertical = paddingVertical),
        verticalArrangement = Arrangement.Top
    ) {
        // Header row
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = defaultShowcaseLayoutPaddingHorizontal,
                    end = defaultShowcaseLayoutPaddingHorizontal,
                    bottom = TitleContentGap
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Title + Icon
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = header.title,
                    style = InitiumTheme.typography.h4,
                    color = InitiumTheme.colors.textColors.primary
                )

                // An empty URL skips the Image entirely, so no image request is made and no 4dp
                // start gap appears after the title.
                if (header.iconUrl.isNotEmpty()) {
                    // Height is fixed at 24dp to sit within the title row, and the image has no
                    // content description.
                    Image(
                        painter = rememberAsyncImagePainter(header.iconUrl),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .height(24.dp)
                    )
                }
            }

            // Action button
            if (header.isActionButtonExist) {
                // Shown only when isActionButtonExist is true; actionText is not checked, so an
                // empty text gives a zero-width tap target.
                Text(
                    text = header.actionText,
                    style = InitiumTheme.typography.subtitle1Medium,
                    color = InitiumTheme.colors.textColors.informative,
                    modifier = Modifier.clickable {
                        // The text stays clickable even when no handler was passed; the safe call
                        // just turns the tap into a no-op.
                        onActionClick?.invoke(ClickData(header.actionLink, NavigationSource.ACTION_BUTTON))
                    }
                )
            }
        }

        // Content
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Content gets the full width with no horizontal inset, so items can scroll edge to
            // edge.
            content()
        }
    }
}

// Shimmer
@Composable
fun ShowcaseProductLayoutShimmer(
    modifier: Modifier = Modifier,
    paddingVertical: Dp = defaultShowcaseLayoutPaddingVertical,
    content: @Composable () -> Unit
) {
    // The bar's padding is applied after its full-width height, so the shimmer covers the inset
    // area as well.
    Column(
        modifier = modifier.padding(vertical = paddingVertical),
        verticalArrangement = Arrangement.Top
    ) {
        // Title shimmer
        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .padding(
                    start = defaultShowcaseLayoutPaddingHorizontal,
                    end = defaultShowcaseLayoutPaddingHorizontal
                )
                .shimmer()
        )

        // Spacing
        Spacer(modifier = Modifier.padding(bottom = TitleContentGap))

        // Content shimmer
        content()
    }
}

/**
 * An empty iconUrl means the preview loads no image, and because no handler is given, tapping
 * "All" does nothing.
 */
@Preview
@Composable
private fun ShowcaseProductLayoutPreview() {
    InitiumTheme {
        ShowcaseProductLayout(
            header = LayoutHeader(
                title = "Title",
                isActionButtonExist = true,
                iconUrl = "",
                actionText = "All",
                actionLink = ""
            )
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
            )
        }
    }
}

@Preview
@Composable
fun ShowcaseProductLayoutShimmerPreview() {
    InitiumTheme {
        // The placeholder content adds its own 16dp horizontal padding so it lines up with the
        // shimmering title bar.
        ShowcaseProductLayoutShimmer {
            // Shimmer content preview
            Box(
                modifier = Modifier.padding(horizontal = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(100.dp)
                        .shimmer()
                )
            }
        }
    }
}
