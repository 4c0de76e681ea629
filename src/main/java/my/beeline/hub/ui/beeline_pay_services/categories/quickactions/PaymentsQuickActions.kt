/*
 * Draws one row of quick-action buttons from the state's button list. Each tap is reported only as
 * its action type, so the caller decides what happens; the row's layout coordinates go back
 * through onPositioned.
 */
package my.beeline.hub.ui.beeline_pay_services.categories.quickactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import my.beeline.hub.designsystem.component.buttons.InitiumButtonDefaults
import my.beeline.hub.designsystem.component.buttons.standard.InitiumStandardButton

@Composable
fun PaymentsQuickActions(
    state: PaymentsQuickActionsComponent.State,
    onClickListener: (PaymentsQuickActionsComponent.PaymentsQuickActionType) -> Unit,
    onPositioned: (LayoutCoordinates) -> Unit = {},
) {
    // onGloballyPositioned fires again whenever the row's position or size changes, so
    // onPositioned can be called many times; the default ignores it.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .onGloballyPositioned { layoutCoordinates -> onPositioned.invoke(layoutCoordinates) },
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Every button has weight 1f, so they split the width evenly: a 360dp row minus 32dp
        // padding and 8dp spacing leaves 320dp, or 160dp each for two buttons.
        state.quickButtons.forEach {
            InitiumStandardButton(
                text = it.title,
                onClick = { onClickListener.invoke(it.type) },
                modifier = Modifier.weight(1f),
                size = InitiumButtonDefaults.Size.Small,
                vector = ImageVector.vectorResource(it.icon),
                enabled = it.enabled,
            )
        }
    }
}
