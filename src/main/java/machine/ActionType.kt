package machine

/** The kinds of Event.Action the context menu's state machine tells apart. */
enum class ActionType {
    Start,
    Stop,
    Cancel
}
