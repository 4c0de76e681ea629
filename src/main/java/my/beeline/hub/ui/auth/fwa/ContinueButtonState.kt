/*
 * Lists the two states the continue button can be in.
 */
package my.beeline.hub.ui.auth.fwa

enum class ContinueButtonState {
    SEARCH,
    FOUND
}
