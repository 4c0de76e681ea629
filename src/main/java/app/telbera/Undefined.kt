/*
 * TelbeRaDetailsState variant wrapping an event; data-class equality compares that event.
 */
package app.telbera

import solsarix.details.TelbeRaEvent
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState

data class Undefined(val event: TelbeRaEvent) : TelbeRaDetailsState
