/*
 * Holds deep-link URLs for the SIM manager; the single entry requests pickup delivery.
 */
package my.beeline.selfservice.ui.changesim.authorized

enum class ASimManagerDeeplink(val url: String) {
    PICK_UP_DEEPLINK("https://short.example/sim-delivery-type?deliveryType=PICKUP_SIM")
}
