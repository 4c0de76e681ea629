/*
 * Holds one TV subscription's code, texts, price, current state and whether cancelling it is
 * allowed.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

data class TvSubscription(
    val soc: String,
    val title: String,
    val description: String,
    val isEnabled: Boolean,
    val isAllowUnsubscribe: Boolean,
    val price: Price
)
