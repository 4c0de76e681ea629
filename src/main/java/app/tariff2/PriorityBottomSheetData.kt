/*
 * Holds bottom-sheet content; every field has a default, so callers set only what differs.
 */
package app.tariff2

import my.beeline.hub.data.models.offers.BottomSheetItem

data class PriorityBottomSheetData(
    val tariffId: String? = null,
    val sheetItemList: List<BottomSheetItem>? = null,
    val isButtonVisible: Boolean = true
)
