package app.lifecycle

/**
 * A sealed class that represents the lifecycle state of an Android activity.
 */
sealed class ActivityState {
    /**
     * Represents the "created" lifecycle state of an activity.
     */
    object Created : ActivityState()

    /**
     * Represents the "started" lifecycle state of an activity.
     */
    object Started : ActivityState()

    /**
     * Represents the "resumed" lifecycle state of an activity.
     */
    object Resumed : ActivityState()

    /**
     * Represents the "paused" lifecycle state of an activity.
     */
    object Paused : ActivityState()

    /**
     * Represents the "stopped" lifecycle state of an activity.
     */
    object Stopped : ActivityState()

    /**
     * Represents the "destroyed" lifecycle state of an activity.
     */
    object Destroyed : ActivityState()

    /**
     * Represents the "saveInstanceState" lifecycle state of an activity.
     */
    object SaveInstanceState : ActivityState()
}
