/*
 * Renders the showcase top-actions block: TopActionsLayout places a row of TopActionItem entries
 * inside ShowcaseProductLayout. Both the header's action button and each item report clicks
 * through the single onItemClick callback as ClickData. TopActionsShimmerLayout draws a
 * placeholder row of four TopActionShimmerItem entries, and the previews show both inside
 * InitiumTheme.
 */
package my.beeline.hub.ui.showcase.feature.topActions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.design.component.showcase.ShowcaseProductLayout
import my.beeline.hub.design.component.showcase.ShowcaseProductLayoutShimmer
import my.beeline.hub.design.component.showcase.defaultShowcaseLayoutPaddingHorizontal
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.ui.showcase.feature.topActions.domain.model.TopActions

/**
 * Inner spacing between the rounded background and the items; the outer horizontal inset comes
 * from defaultShowcaseLayoutPaddingHorizontal.
 */
private val horizontalPadding = 4.dp
private val verticalPadding = 12.dp

/**
 * Sample content of four identical testTopActionItem entries, used by the preview below.
 */
val testTopActionsItem = TopActions(
    header = LayoutHeader("Топовые операции", false),
    items = List(4) { testTopActionItem }
)

@Composable
fun TopActionsLayout(
    content: TopActions,
    onItemClick: (ClickData) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty item list emits nothing at all, not even the header.
    if (content.items.isEmpty()) return
    // A header action click is reported as ClickData carrying the header's actionLink and
    // NavigationSource.ACTION_BUTTON.
    ShowcaseProductLayout(
        header = content.header,
        modifier = modifier,
        onActionClick = {
            val click = ClickData(content.header.actionLink, NavigationSource.ACTION_BUTTON)
            onItemClick(click)
        }
    ) {
        // Modifier order matters: the first padding insets the background from the screen edges,
        // and the last padding spaces the items inside it.
        Row(
            modifier = Modifier
                .padding(horizontal = defaultShowcaseLayoutPaddingHorizontal)
                .fillMaxWidth()
                .background(
                    color = InitiumTheme.colors.backgroundColors.secondary,
                    shape = InitiumTheme.shapes.medium
                )
                .padding(
                    horizontal = horizontalPadding,
                    vertical = verticalPadding
                ),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            for (action in content.items) {
                // Keyed on both callback and action, remember returns the same ActionClickWrapper
                // instance across recompositions until either changes.
                TopActionItem(
                    action = action,
                    onItemClick = remember(onItemClick, action) { ActionClickWrapper(onItemClick, action) }
                )
            }
        }
    }
}

@Composable
fun TopActionsShimmerLayout(modifier: Modifier = Modifier) {
    // Unlike TopActionsLayout, the caller's modifier goes to the inner Row rather than the outer
    // wrapper.
    ShowcaseProductLayoutShimmer {
        Row(
            modifier = modifier
                .padding(horizontal = defaultShowcaseLayoutPaddingHorizontal)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The placeholder count is fixed at four, whatever the loaded content later holds.
            repeat(4) {
                TopActionShimmerItem()
            }
        }
    }
}

@Composable
private fun TopActionsLayoutPreview() {
    InitiumTheme {
        TopActionsLayout(
            content = testTopActionsItem,
            onItemClick = {},
        )
    }
}

@Composable
private fun TopActionsShimmerLayoutPreview() {
    InitiumTheme {
        TopActionsShimmerLayout()
    }
}
