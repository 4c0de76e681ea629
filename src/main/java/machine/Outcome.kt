package machine

/** How a step ended, as carried by Event.Result. */
sealed class Outcome {
    object Progress : Outcome()

    object Completed : Outcome()

    object Failed : Outcome()

    object Timeout : Outcome()

    object Closed : Outcome()
}
