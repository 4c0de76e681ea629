/*
 * Lays out the top actions in one padded row and turns a tap on any tile into ClickData built from
 * that action's deeplink and id, with PRODUCT_ITEM as the source. Each tile gets weight 1, so the
 * tiles split the width equally no matter what the arrangement says. An empty list draws an empty
 * row.
 */
package elroVex.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import my.beeline.hub.coredata.models.showcase.ui.ClickData
import my.beeline.hub.data.NavigationSource
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction
import androidx.compose.ui.unit.dp
import showcase3.horizontalPadding

/** Inner spacing of the actions row; declared nowhere in the tree, 0 like the shimmer row's. */
private val contentHorizontalSpacing = 0.dp

@Composable
internal fun ElroVexContent(
    topActions: List<TopAction>,
    onItemClick: (ClickData) -> Unit
) {
    // The outer horizontalPadding is applied before fillMaxWidth, so it shrinks the space the
    // tiles share; with four actions, each gets a quarter of what is left.
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth()
            .padding(horizontal = contentHorizontalSpacing),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Each tile is marked with Role.Button so accessibility services announce it as a button.
        topActions.forEach { action ->
            FavoriteServiceItem(
                actionItem = action,
                onItemClick = {
                    onItemClick(
                        ClickData(
                            url = action.deeplink,
                            source = NavigationSource.PRODUCT_ITEM,
                            id = action.id
                        )
                    )
                },
                modifier = Modifier
                    .weight(weight = 1f)
                    .semantics { role = Role.Button }
            )
        }
    }
}
