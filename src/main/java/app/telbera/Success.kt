/*
 * Variant of TelbeRaDetailsState holding one event, compared by that event.
 */
package app.telbera

import solsarix.details.TelbeRaEvent
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState

data class Success(val event: TelbeRaEvent) : TelbeRaDetailsState
