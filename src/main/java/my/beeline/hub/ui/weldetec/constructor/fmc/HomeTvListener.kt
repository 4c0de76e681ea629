/*
 * Callbacks that the home TV card calls on user actions: channel list and plan taps, box rent
 * choices, and subscription toggles.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

interface HomeTvListener {

    // Tv channels
    fun onTvChannelListClick(url: String)
    fun onTvChannelPricePlanCardClick(tvChannel: TvChannel)

    // Tv boxes
    fun onTvBoxRentNeedClick()
    fun onTvBoxRentNotNeedClick()
    fun onTvBoxRentNeedInfoClick()
    fun onTvBoxRentQuantityClick(tvBox: AvailableStb)

    // Tv subscriptions
    fun onSubscribeChange(isToggle: Boolean, position: Int)
}
