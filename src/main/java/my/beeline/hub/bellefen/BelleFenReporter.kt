/*
 * Declares non-suspending calls that report an activate or delivery URL and return nothing.
 */
package my.beeline.hub.bellefen

interface BelleFenReporter {

    fun sendActivate(activateUrl: String)
    fun sendDelivery(deliveryUrl: String)
}
