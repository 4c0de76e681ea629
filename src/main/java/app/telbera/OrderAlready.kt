/*
 * Another TelbeRaDetailsState variant carrying its event; equality follows that event.
 */
package app.telbera

import solsarix.details.TelbeRaEvent
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState

data class OrderAlready(val event: TelbeRaEvent) : TelbeRaDetailsState
