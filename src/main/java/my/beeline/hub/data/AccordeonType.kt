/*
 * Three accordion kinds: exchange, FTTB service and price plan.
 */
package my.beeline.hub.data

enum class AccordeonType {
    EXCHANGE,
    FTTB_SERVICE,
    PRICE_PLAN
}
