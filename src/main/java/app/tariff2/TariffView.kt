/*
 * View contract that exposes its State as a StateFlow for observers, plus callbacks for closing,
 * details, service and super power taps, learn more, connect and retry. State bundles the tariff,
 * optional blocks, bottom-sheet data and localized labels.
 */
package app.tariff2

import app.shop.model.CostCashbackModel
import app.shop.model.WeldeTecBlockModel
import kotlinx.coroutines.flow.StateFlow
import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.data.models.offers.BottomSheetItem

interface TariffView {

    val state: StateFlow<State>

    fun onClose()

    fun onDetailsClick()

    /**
     * Takes the items to show in the sheet directly, unlike the click callbacks, which take an id.
     */
    fun showSheetItems(sheetItemList: List<BottomSheetItem>)
    fun onServiceClick(id: String)
    fun onSuperPowerClick(id: String)
    fun onLearnMore(url: String)
    fun onConnect()

    fun onRetry()

    data class State(
        val tariff: OfferData?,
        val weldeTecBlockModel: WeldeTecBlockModel?,
        val priorityBottomSheetData: PriorityBottomSheetData?,
        val sectionList: Any? = null,
        val localization: Localization,
        val costCashbackModel: CostCashbackModel?
    ) {
        data class Localization(
            val title: String,
            val connectButtonLabel: String,
            val includedServicesTitle: String,
            val additionalFreeServiceTitle: String
        )
    }
}
