/*
 * Identifies which delivery form text field an input change belongs to.
 */
package my.beeline.hub.feature.buynumber.delivery

enum class DeliveryFieldType {
    NUMBER,
    STREET,
    HOUSE,
    FLAT,
    COMMENT,
}
