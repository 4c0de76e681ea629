/*
 * Holds the tariff list screen's state: both lists and priorityBottomSheetData default to null and
 * isLoading to false, and PriorityBottomSheetData is the same type the detail State uses.
 */
package my.beeline.hub.ui.tariff

import my.beeline.hub.data.models.dashboard.AppNotification
import my.beeline.hub.domain.tariff.TariffCardModel

interface TariffListComponent {
    data class State(
        val tariffList: List<TariffCardModel>? = null,
        val notifications: List<AppNotification>? = null,
        val priorityBottomSheetData: PriorityBottomSheetData? = null,
        val isLoading: Boolean = false,
    )
}
