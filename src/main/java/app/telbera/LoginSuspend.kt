/*
 * Wraps a TelbeRaEvent as one TelbeRaDetailsState variant, equal when events match.
 */
package app.telbera

import solsarix.details.TelbeRaEvent
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState

data class LoginSuspend(val event: TelbeRaEvent) : TelbeRaDetailsState
