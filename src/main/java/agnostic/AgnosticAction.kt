/*
 * Lists the join and number-purchase actions a sheet entry can trigger.
 */
package agnostic

enum class AgnosticAction {
    JOIN_BEELINE, BUY_NUMBER, MNP, SMART_SIM, DELIVERY_BUY_NUMBER, ESIM_BUY_NUMBER, DELIVERY_MNP, ESIM_MNP
}
