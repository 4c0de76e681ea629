package messenger.data

/**
 * State of the messenger's chat connection: connected, disconnected, or refused because the user
 * is not authorized (any chat error is reported as that).
 */
enum class ConnectionState {
    CONNECTED,
    DISCONNECTED,
    NOT_AUTHORIZED,
}
