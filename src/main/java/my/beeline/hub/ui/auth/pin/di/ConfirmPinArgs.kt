/*
 * Carries a nullable PIN string, passed to ConfirmPinViewModel as a Koin parameter.
 */
package my.beeline.hub.ui.auth.pin.di

data class ConfirmPinArgs(
    val pinToCheck: String?
)
