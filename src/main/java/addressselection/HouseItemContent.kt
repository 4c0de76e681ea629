/*
 * Draws one row of the house list: the house's name with its street name below, taken from houses
 * at index. Tapping the row selects that house in the component, then calls onSelect. A divider is
 * drawn under the row unless it is the last one.
 */
package addressselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.divider.Divider
import app.designsystem.text.Text
import theme.AppTheme
import weldetec.model.WeldeTecHouse

@Composable
internal fun HouseItemContent(
    houses: List<WeldeTecHouse>,
    component: AddressSelectionController,
    onSelect: () -> Unit,
    state: AddressSelectionController.AddressSelectionState,
    index: Int
) {
    // index must lie in 0..houses.lastIndex, or this lookup throws.
    val house = houses[index]
    Column(
        Modifier
            .fillMaxWidth()
            .clickable {
                component.selectHouse(house)
                onSelect()
            }
            .padding(16.dp)
    ) {
        Text(
            text = house.name,
            style = AppTheme.typography.body
        )
        Text(
            text = house.streetName,
            modifier = Modifier.padding(top = 2.dp),
            color = AppTheme.colors.label.secondary,
            style = AppTheme.typography.body
        )
    }
    // No divider after the last house
    if (index < state.availableHouses.lastIndex) {
        // The check measures state.availableHouses, not houses. With five houses, indices 0 to 3
        // get a divider and index 4 does not.
        Divider(
            thickness = 1.dp,
            color = AppTheme.colors.border.default,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
