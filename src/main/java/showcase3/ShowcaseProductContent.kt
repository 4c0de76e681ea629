/*
 * Compose layouts for one showcase section: a header row with a title, an optional icon and an
 * optional action link, followed by caller-supplied content, plus a loading placeholder.
 * ShowcaseProductLayoutShimmer reuses the same padding constants and a header bar, so swapping it
 * for the real layout keeps the section's outer spacing and the gap below the header.
 */
package showcase3

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import my.beeline.hub.designsystem.foundation.InitiumTheme
import coil.compose.rememberAsyncImagePainter
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.designsystem.component.shimmer.shimmer

/**
 * Start and end inset of the header row and of the shimmer bar; the content area gets no
 * horizontal padding here.
 */
val horizontalPadding = 16f.dp
/**
 * Has the same 16dp value as horizontalPadding but is only used as the default vertical padding
 * around each section.
 */
val defaultSpacing = horizontalPadding
/**
 * Gap below the header, applied as the header row's bottom padding and as the height of the
 * shimmer's spacer, so content starts after the same 12dp gap in both layouts.
 */
val verticalSpacing = 12f.dp

@Composable
fun ShowcaseProductLayout(
    header: LayoutHeader,
    modifier: Modifier,
    spacing: Dp = defaultSpacing,
    paddingValues: PaddingValues? = null,
    onActionClick: (LayoutHeader) -> Unit,
    content: @Composable () -> Unit,
) {
    // A non-null paddingValues replaces the default padding entirely. Without it only vertical
    // padding is applied, so the full-width content box must handle its own side insets.
    Column(
        modifier = modifier
            .padding(
                paddingValues ?: PaddingValues(vertical = spacing),
            ),
    ) {
        // HEADER
        // -----------------------------------------------------------------------------------------

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    bottom = verticalSpacing,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // TITLE
            // -------------------------------------------------------------------------------------
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The title always renders, even when header.title is empty; only the icon and the
                // action are conditional.
                Text(
                    text = header.title,
                    color = AppTheme.colors.label.primary,
                    style = InitiumTheme.typography.h2,
                )

                // ICON
                // ---------------------------------------------------------------------------------
                if (header.iconUrl.isNotEmpty()) {
                    // The icon is skipped for an empty iconUrl and otherwise loaded asynchronously
                    // through Coil at 24dp. It has no content description, so accessibility
                    // services treat it as decorative.
                    Image(
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .size(24.dp),
                        painter = rememberAsyncImagePainter(header.iconUrl),
                        contentDescription = null,
                    )
                }
            }

            // The action text shows only when isActionButtonExist is set. A click passes the whole
            // header back, so one callback can tell sections apart.
            if (header.isActionButtonExist) {
                // ACTION BUTTON
                // -----------------------------------------------------------------------------
                Text(
                    text = header.actionText,
                    modifier = Modifier
                        .clickable { onActionClick(header) },
                    color = AppTheme.colors.label.informative,
                    style = AppTheme.typography.caption,
                )
            }
        }

        // CONTENT
        // -----------------------------------------------------------------------------------------
        Box(
            modifier = Modifier.fillMaxWidth(),
            content = { content() },
        )
    }
}

/**
 * Placeholder matching ShowcaseProductLayout: a 24dp shimmering bar in place of the header, then
 * the given content, which is expected to supply its own shimmering items.
 */
@Composable
fun ShowcaseProductLayoutShimmer(
    modifier: Modifier = Modifier,
    spacing: Dp = defaultSpacing,
    content: @Composable () -> Unit,
) {
    // The vertical padding here cannot be overridden by PaddingValues, unlike the real layout.
    Column(
        modifier = modifier
            .padding(vertical = spacing),
    ) {
        // HEADER
        // -----------------------------------------------------------------------------------------

        Spacer(
            modifier = Modifier
                .height(24.dp)
                .fillMaxWidth()
                .padding(start = horizontalPadding, end = horizontalPadding)
                .shimmer(),
        )
        // A Spacer with only bottom padding measures exactly verticalSpacing tall, matching the
        // header row's bottom padding.
        Spacer(modifier = Modifier.padding(bottom = verticalSpacing))

        // CONTENT
        // -----------------------------------------------------------------------------------------
        content()
    }
}
