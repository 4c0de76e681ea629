package app.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Provides access to the activity lifecycle state as a [MutableStateFlow].
 */
interface ActivityStateProvider {

    /**
     * The [MutableStateFlow] that represents the current activity lifecycle state.
     * Emits changes to the current activity lifecycle state.
     */
    val state: MutableStateFlow<ActivityState>
}
