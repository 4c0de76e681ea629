/*
 * Lifecycle stages that MediaQueue uses to decide when readiness callbacks run.
 */
package app.playlist

enum class PlayerState {
    STATE_CREATED,
    STATE_INITIALIZING,
    STATE_INITIALIZED,
    STATE_ERROR,
}
