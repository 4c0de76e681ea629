/*
 * Draws one row of a lazy list of extra internet packages. It rounds corners by the row's position
 * so that adjacent rows read as one card. invoke runs inside LazyItemScope and reads the row from
 * items, while the position checks use the size of allItems. A click passes that row's package to
 * onItemClick.
 */
package app.priceplan.usages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import extrapackage.ExtraPackageView
import my.beeline.hub.designsystem.foundation.InitiumTheme

internal class UsageItemContent(
    private val items: List<ExtraPackageView.ExtraInternetPackageInfo>,
    private val allItems: List<ExtraPackageView.ExtraInternetPackageInfo>,
    private val onItemClick: (ExtraPackageView.ExtraInternetPackageInfo) -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val item = items[index]
        // Example with 3 items: index 0 rounds the top, index 2 rounds the bottom and index 1
        // stays square. A single item rounds all four corners.
        val shape = when {
            allItems.size == 1 -> RoundedCornerShape(12.dp)
            index == 0 -> RoundedCornerShape(
                topStart = 12.dp,
                topEnd = 12.dp
            )

            index == allItems.size - 1 -> RoundedCornerShape(
                bottomStart = 12.dp,
                bottomEnd = 12.dp
            )

            else -> RectangleShape
        }
        // clip comes before background and clickable, so both the secondary fill and the click
        // area follow the chosen shape.
        SelectablePackageContent(
            item,
            Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(InitiumTheme.colors.backgroundColors.secondary, RectangleShape)
                .clickable {
                    onItemClick(item)
                }
        )
    }
}
