/*
 * Three delivery options: eSIM, SIM pickup and delivery.
 */
package my.beeline.selfservice.network

enum class DeliveryType {
    ESIM,
    PICKUP_SIM,
    DELIVERY
}
