/*
 * Names the four error kinds the constructor distinguishes.
 */
package app.fmc.constructor

enum class ConstructorErrorType {
    LOGIN_SUSPEND, ORDER_ALREADY, DAILY_LIMIT, UNDEFINED
}
