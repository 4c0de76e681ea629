package machine

/**
 * Events of the context menu's state machine: an Action of a type, a Next step, or the Result of
 * a step with its outcome.
 */
sealed class Event {
    data class Action(val type: ActionType) : Event()

    object Next : Event()

    data class Result(val outcome: Outcome) : Event()
}
