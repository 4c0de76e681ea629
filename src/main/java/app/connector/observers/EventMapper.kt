package app.connector.observers

// Mode 0 turns a web error message into an auth state; any other mode turns a PIN pad event into a PIN action
class EventMapper(private val mode: Int, private val exit: (Nothing) -> Unit): (Any) -> Unit {
    override fun invoke(p1: Any) {
        @Suppress("UNCHECKED_CAST")
        val callback = exit as (Any) -> Unit
        when(mode) {
            0 -> {
                // Mode 0 expects a String and mode nonzero a PinEvent; any other argument type
                // throws ClassCastException.
                val errorMessage = p1 as String
                callback(AuthUiState.WebError(errorMessage))
            }
            else -> {
                val event = p1 as PinEvent
                when(event) {
                    is PinEvent.Digit -> callback(PinAction.DigitClick(event.digit))
                    is PinEvent.Backspace -> callback(PinAction.BackspaceClick)
                    is PinEvent.Biometry -> callback(PinAction.BiometryClick)
                }
            }
        }
    }
}
