/*
 * Receives the home-internet step's clicks: archive banner, speed card, speed change, router
 * rental.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

interface HomeInternetListener {

    fun onArchivePricePlanBannerClick()

    fun onInternetSpeedCardClick(item: InternetSpeed)

    fun onInternetSpeedChangeButtonClick()

    fun onRentRouterClick()
}
