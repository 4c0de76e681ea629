/*
 * Renders tariff extras as a stack of rows inside one card, each row showing a name, a hint, and
 * optional trailing images and a chevron. Whether a row is interactive depends only on
 * item.actionKey: a non-null key both enables the click, which hands the whole item to onClick,
 * and shows the chevron. Rows are separated by 1dp gaps. Because the outer column is clipped to
 * the medium shape, only the card's outer corners are rounded while each row stays rectangular.
 */
package tariff.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Icon
import app.designsystem.text.Text
import app.designsystem.theme.AppTheme
import app.designsystem.icons.ChevronDefaultRightOutlinedIcon
import app.dashboard.SuperPowerOption
import my.beeline.hub.R
import my.beeline.hub.ui.tariff.component.DrawableImageStack
import my.beeline.hub.ui.tariff.component.ImageStack

@Composable
fun renderTariffAdditionalBlock(
    onClick: (item: TariffAdditionalBlockModel) -> Unit,
    items: SnapshotStateList<TariffAdditionalBlockModel>,
    modifier: Modifier
) {
    // Clipping the parent rather than each row keeps the inner row edges square, so only the first
    // and last rows get rounded corners.
    Column(
        modifier = modifier.clip(AppTheme.shapes.medium),
        verticalArrangement = Arrangement.spacedBy(1.dp)
    ) {
        // Padding is applied after clickable, so the whole row, including its inset, is the touch
        // target. A null actionKey disables the click entirely.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .background(
                        color = AppTheme.colors.surface.on.defaultColor.lvl2,
                        shape = RectangleShape
                    )
                    .fillMaxWidth()
                    .clickable(
                        enabled = item.actionKey != null,
                        onClick = { onClick(item) })
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all remaining width, pushing the image stacks
                // and chevron to the row's end.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.name,
                        style = AppTheme.typography.body1Semibold.copy(color = AppTheme.colors.label.secondary)
                    )
                    Text(
                        text = item.topHint,
                        style = AppTheme.typography.body2.copy(color = AppTheme.colors.label.primary)
                    )
                }
                // A null or empty urlList shows no image stack. Otherwise a new state list is
                // built from urlList on each recomposition.
                if (!item.urlList.isNullOrEmpty()) {
                    ImageStack(list = item.urlList.toMutableStateList())
                }
                // A referential check against ADDRESS_VERIFICATION adds a fixed pair of document
                // and card drawables. These can appear next to a URL image stack when both apply.
                if (item.actionKey === SuperPowerOption.ADDRESS_VERIFICATION) {
                    DrawableImageStack(
                        drawableList = listOf(R.drawable.ic_document, R.drawable.ic_card).toMutableStateList()
                    )
                }
                // The chevron uses the same non-null actionKey test as clickable, so it appears
                // exactly on the rows that respond to taps.
                if (item.actionKey != null) {
                    Icon(
                        painter = ChevronDefaultRightOutlinedIcon.getChevronDefaultRightOutlined(currentComposer),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.label.primary
                    )
                }
            }
        }
    }
}
