/*
 * Screen states: loading, idle, done, an error with optional code, or loaded region names.
 */
package app.auth.viewmodel

import java.util.ArrayList

sealed class ViewState {

    object Loading : ViewState()

    data class OnError(val errorMessage: String, val errorCode: Int?) : ViewState()

    object Idle : ViewState()

    object Done : ViewState()

    data class OnRegionsLoaded(val regions: ArrayList<String>) : ViewState()
}
