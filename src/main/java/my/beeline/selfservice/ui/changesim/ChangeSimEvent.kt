/*
 * Defines a closed set of change-SIM events for screen actions and data updates: progress flags, a
 * result screen, and whether identification needs an OTP. It also holds a nested closed set of
 * view states for the screen.
 */
package my.beeline.selfservice.ui.changesim

import androidx.annotation.Keep
import my.beeline.selfservice.entity.Dictionary
import my.beeline.selfservice.entity.MessageScreen

@Keep
sealed class ChangeSimEvent {
    object Open : ChangeSimEvent()
    object Load : ChangeSimEvent()
    data class Progress(val inProgress: Boolean) : ChangeSimEvent()
    data class Result(val resultScreen: MessageScreen) : ChangeSimEvent()
    data class StartIdentification(val needOtp: Boolean) : ChangeSimEvent()

    object Submit : ChangeSimEvent()
    object Dismiss : ChangeSimEvent()
    object Cancel : ChangeSimEvent()

    /**
     * ViewState sits inside the event class but is not a subtype of it, so a when over ViewState
     * must handle its own eight cases separately.
     */
    sealed class ViewState {
        object Idle : ViewState()
        data class Progress(val inProgress: Boolean) : ViewState()
        data class Error(val message: String?) : ViewState()
        data class CheckExistError(val message: String?) : ViewState()
        data class Regions(val regions: List<Dictionary>) : ViewState()
        object Hidden : ViewState()
        object Done : ViewState()
        data class NumberError(val error: String?) : ViewState()
    }
}
