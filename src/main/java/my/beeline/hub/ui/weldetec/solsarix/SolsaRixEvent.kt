/*
 * Immutable event pairing an EventType with title, description and button title strings.
 */
package my.beeline.hub.ui.weldetec.solsarix

data class SolsaRixEvent(
    val type: EventType,
    val title : String,
    val description : String,
    val buttonTitle: String,
)
