/*
 * Renders a list of login actions as a full-width column, with a brand-coloured divider between
 * rows. The class itself is the composable function, so callers keep the items and the click
 * callback in one object and invoke it to draw the column.
 */
package ui.login.content

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import theme2.AppColors
import ui.divider.Divider

class ActionsColumn(
    private val items: PersistentList<LoginAction>,
    private val onItemClick: (position: Int) -> Unit
) : @Composable () -> Unit {
    /**
     * Clicks report the row index rather than the LoginAction itself.
     */
    @Composable
    override fun invoke() {
        Column(
            Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The index is captured per row, so the row at index 2 calls onItemClick(2).
            items.forEachIndexed { index: Int, loginAction: LoginAction ->
                LoginActionRow(
                    action = loginAction,
                    onClick = { onItemClick(index) }
                )

                // A divider is drawn between rows but not after the last one. Three actions give
                // two dividers, one action gives none, and an empty list draws nothing.
                if (index != items.size - 1) {
                    Divider(
                        color = AppColors.current.background.brand,
                        modifier = Modifier.height(1.dp)
                    )
                }
            }
        }
    }
}
