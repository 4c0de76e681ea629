/*
 * Previews one top action item with sample data and a no-op click handler.
 */
package my.beeline.hub.ui.showcase.feature.topActions.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
fun TopActionItemPreview() {
    TopActionItem(
        action = testTopActionItem,
        onItemClick = {},
    )
}
