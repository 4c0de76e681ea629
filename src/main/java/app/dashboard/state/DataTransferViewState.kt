/*
 * Defines the states of a data transfer view: unavailable, loading, or available carrying a
 * DataTransfer, next to a held Preferences reference.
 */
package app.dashboard.state

import my.beeline.hub.data.models.dashboard.DataTransfer
import my.beeline.hub.data.preferences.Preferences

class DataTransferViewState(
    private val preferences: Preferences
) {

    sealed class DataTransferState {
        object Unavailable : DataTransferState()
        data class Available(val dataTransfer: DataTransfer) : DataTransferState()
        object Loading : DataTransferState()
    }

}
