/*
 * Names three delivery options: eSIM, SIM pickup or courier delivery.
 */
package selfservice.welrenor

enum class DeliveryMethod {
    ESIM,
    PICKUP_SIM,
    DELIVERY,
}
