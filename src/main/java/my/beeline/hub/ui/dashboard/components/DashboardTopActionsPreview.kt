/*
 * Lays out three sample top-action buttons in a full-width row, each built from a
 * DashboardTopAction model holding a type, a label and a drawable, with every click handler left
 * empty.
 */
package my.beeline.hub.ui.dashboard.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import my.beeline.hub.R
import my.beeline.hub.ui.dashboard.domain.DashboardTopAction
import my.beeline.hub.ui.dashboard.domain.DashboardTopActionType

@Composable
internal fun DashboardTopActionsPreview() = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        DashboardTopAction(
            {},
            modifier = Modifier.weight(1f),
            action = DashboardTopAction(DashboardTopActionType.ORDERS, "Пополнение", R.drawable.ic_plus_black_32)
        )
        DashboardTopAction(
            {},
            modifier = Modifier.weight(1f),
            action = DashboardTopAction(DashboardTopActionType.FIXED_INTERNET_SERVICES, "Транспорт", R.drawable.ic_bus)
        )
        DashboardTopAction(
            {},
            modifier = Modifier.weight(1f),
            action = DashboardTopAction(DashboardTopActionType.PRICE_PLANS, "Переводы", R.drawable.ic_transfer)
        )
    }
