/*
 * Defines what the price plan detail screen can do, which is back, portation and URL clicks, and
 * the State it shows: an optional offer and block model plus localized text.
 */
package velveria.detail

import app.tariff.WeldeTecBlockModel
import my.beeline.hub.coredata.models.BlsOffer
import app.ui.contract.SlotContentRenderer

interface PricePlanDetailsComponent : SlotContentRenderer {

    fun onBackClick()

    fun onPortationClick()

    fun onUrlClick(url: String)

    /**
     * Tariff and block model can both be null, so the screen must cope with a missing offer, while
     * localization is always required.
     */
    data class State(
        val tariff: BlsOffer?,
        val weldeTecBlockModel: WeldeTecBlockModel?,
        // Never passed by callers, so it stays null
        val priorityBottomSheetData: Any? = null,
        val localization: Localization,
    ) {
        data class Localization(
            val title: String,
            val buttonText: String,
            val includedServicesTitle: String,
            val additionalFreeServiceTitle: String,
        )
    }
}
