/*
 * The kinds an FmcConstructorError can carry in its type field.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

enum class ErrorType {
    LOGIN_SUSPEND, ORDER_ALREADY, DAILY_LIMIT, UNDEFINED
}
