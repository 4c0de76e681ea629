/*
 * Lists the five free-text fields held in DeliveryState.
 */
package app.buynumber.delivery

enum class DeliveryField {
    NUMBER,
    STREET,
    HOUSE,
    FLAT,
    COMMENT
}
