/*
 * Declares fourteen action kinds, such as connect, pay, top-up, redirect and close, with no
 * behavior attached.
 */
package my.beeline.hub.data.games.data

enum class TelcoActionType {
    CONNECT,

    CONNECT_AND_REDIRECT,
    PAY,

    RECONNECT,
    CHANGE,
    CHANGE_TO_BASE,
    AUTH_REDIRECT,
    USER_UNBLOCK,
    TOPUP,
    REDIRECT,
    CLOSE,
    EXECUTE_ORDER,

    ACTIVATE_AND_SET_REGULAR_PASSWORD,
    SET_REGULAR_PASSWORD,
}
