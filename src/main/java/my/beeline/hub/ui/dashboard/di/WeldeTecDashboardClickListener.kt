package my.beeline.hub.ui.dashboard.di

import my.beeline.hub.coredata.models.OfferData
import my.beeline.hub.ui.dashboard.presentation.weldetec.SolsaRix

/**
 * Navigation callbacks for the home internet dashboard. DefaultWeldeTecDashboardComponent
 * delegates them to the injected listener.
 */
interface WeldeTecDashboardClickListener {

    fun onServicesClick(serviceList: List<OfferData>)

    fun onPricePlanListClick()

    fun onWeldeTecOfferClick(offer: SolsaRix)

    fun onOrdersClick()

    fun onStatusSessionClick(account: String)

    fun onContactNumberClick()
}
