/*
 * Input for the priority bottom sheet; the action button is shown unless turned off.
 */
package my.beeline.hub.ui.tariff

import my.beeline.hub.data.models.offers.BottomSheetItem

data class PriorityBottomSheetData(
    val tariffId: String? = null,
    val sheetItemList: List<BottomSheetItem>? = null,
    val isButtonVisible: Boolean = true,
)
