/*
 * Draws the fixed account at a given index as one row of a card-like group, rounding only the
 * group's outer corners. A 1dp spacer after each row separates consecutive rows.
 */
package accountdialog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.foundation.InitiumTheme
import my.beeline.hub.feature.header.api.model.WeldeTecAccountState
import my.beeline.hub.feature.header.api.model.WeldeTecAccountsState

class WeldeTecAccountItem(
    val accounts: List<WeldeTecAccountState>,
    val accountsState: WeldeTecAccountsState,
    val onAccountClick: (Int) -> Unit,
) {

    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within accounts, or the lookup throws IndexOutOfBoundsException.
        val state = accounts[index]
        // Only the first item rounds its top corners and only the last one its bottom corners
        val shape = RoundedCornerShape(
            topStart = if (index == 0) 16.dp else 0.dp,
            topEnd = if (index == 0) 16.dp else 0.dp,
            bottomEnd = if (index == accountsState.items.size - 1) 16.dp else 0.dp,
            bottomStart = if (index == accountsState.items.size - 1) 16.dp else 0.dp,
        )
        // Clip precedes clickable and background, so both the ripple and the fill follow the
        // shape. The outer 16dp padding stays outside the card and the inner padding falls inside
        // it.
        WeldeTecAccountField(
            state = state,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(shape)
                .clickable { onAccountClick(index) }
                .background(InitiumTheme.colors.backgroundColors.primary)
                .padding(horizontal = 16.dp, vertical = 12.dp),
        )
        // The spacer has no background, so the 1dp gap shows whatever lies behind the rows.
        Spacer(
            modifier = Modifier
                .height(1.dp),
        )
    }

}
