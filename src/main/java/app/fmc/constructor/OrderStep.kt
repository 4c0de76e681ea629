/*
 * Names the order steps an expanded dialog can be tied to through its type field.
 */
package app.fmc.constructor

enum class OrderStep {
    MSISDN_ADDING_BENEFIT_INFO, PRICE_PLAN_SELECT, CREATE_ORDER
}
