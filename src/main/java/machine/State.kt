package machine

/**
 * States of the context menu's state machine (app/contextmenu registers one transition set per
 * state). Ready and Pending carry the step count; Closing says whether it goes back to Idle.
 */
sealed class State {
    object Idle : State()

    data class Ready(val count: Int) : State()

    data class Pending(val count: Int) : State()

    object Active : State()

    data class Closing(val reset: Boolean) : State()

    object Finished : State()
}
