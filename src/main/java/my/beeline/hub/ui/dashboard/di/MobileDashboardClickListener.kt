/*
 * Tap callbacks of the mobile dashboard; DefaultTelcoDashboardComponent delegates all of them to
 * the instance given to its constructor.
 */
package my.beeline.hub.ui.dashboard.di

import my.beeline.hub.ui.dashboard.domain.MobileDashboardServiceType
import my.beeline.hub.ui.dashboard.domain.SpecialOffer

/**
 * Слушатель действий пользователя в мобильном дашборде.
 */
interface MobileDashboardClickListener {

    fun onServiceClick(type: MobileDashboardServiceType)
    fun onSpecialOfferClick(offer: SpecialOffer)
    fun onPricePlanSpecClick(balanceCategory: String)
}
