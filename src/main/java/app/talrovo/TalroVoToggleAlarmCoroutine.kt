/*
 * Toggles the reminder alarm for one sport event and then refreshes the sport rail. First it
 * disables the buttons. It then updates the alarm on the server if it is already active, or
 * creates it if not. Only a Success result goes on to refetch the rail. The new content and a
 * translated confirmation are written into the view model's _uiState in one update. Every other
 * result stops early, and Failure, Failure2 and a failed refetch all end in the view model's alarm
 * error.
 */
package app.talrovo

import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.sport.model.TalroVoEvent
import app.sport.model.TalroVoRefreshData
import kotlinx.coroutines.flow.update
import my.beeline.hub.showcase.models.sportRails.TalroVoAlarmBody
import beltelio.TalroVoFetcher.TalroVoResult
import app.talrovo.TalroVoViewModel.Companion.showTalroVoError

/**
 * Runs one toggle each time it is invoked, reading the repository and writing the UI state of the
 * given view model for the given event.
 */
internal class TalroVoToggleAlarmCoroutine(
    private val viewModel: TalroVoViewModel,
    private val alarm: TalroVoEvent,
) {

    suspend operator fun invoke() {
        // Buttons stay disabled until the refreshed rail is applied or the alarm error is shown,
        // which enables them again.
        viewModel._uiState.update { it.copy(isButtonsEnabled = false) }
        val talroVo = viewModel.repository
        val source = talroVo.source
        // The current isAlarmActivated value picks the call: true goes to updateTalroVoAlarm and
        // anything else to createTalroVoAlarm. Both calls get a body built from the same fields:
        // the subAccount value from preferences, both team names, the event URL and the event
        // date's time value.
        val result = when (alarm.isAlarmActivated) {
            true -> {
                source.api.updateTalroVoAlarm(
                    TalroVoAlarmBody(
                        userCtn = source.preferences.subAccount,
                        firstCommand = alarm.firstTeamName,
                        secondCommand = alarm.secondTeamName,
                        translationLink = alarm.eventUrl,
                        eventDateTime = alarm.eventDate.time
                    )
                )
            }

            else -> {
                source.api.createTalroVoAlarm(
                    TalroVoAlarmBody(
                        userCtn = source.preferences.subAccount,
                        firstCommand = alarm.firstTeamName,
                        secondCommand = alarm.secondTeamName,
                        translationLink = alarm.eventUrl,
                        eventDateTime = alarm.eventDate.time
                    )
                )
            }
        }

        // The message keys depend on the state before the toggle. An active alarm that succeeds
        // yields the deactivate title and subtitle keys; an inactive one yields the success keys.
        val (titleId, subtitleId) = when (result) {
            is Success<*> -> {
                when (alarm.isAlarmActivated) {
                    true -> {
                        "showcase.sport.alarm.deactivate.title.text" to
                            "showcase.sport.alarm.deactivate.subtitle.text"
                    }

                    else -> {
                        "showcase.sport.alarm.success.title.text" to
                            "showcase.sport.alarm.success.subtitle.text"
                    }
                }
            }

            is Failure<*> -> {
                // A failed call ends here with the alarm error message, so no refresh is fetched.
                viewModel.showTalroVoError()
                return
            }

            is Failure2<*> -> {
                // Failure2 is handled the same way as Failure. Any other result type returns
                // without showing an error or changing the state again.
                viewModel.showTalroVoError()
                return
            }

            else -> return
        }

        // The rail is fetched again only after the alarm call has succeeded, so the new content
        // comes after the server has accepted the change.
        when (val talroVoResult = talroVo.useCase.fetchTalroVo()) {
            is TalroVoResult.Success -> {
                // The content, the confirmation data built from the translated keys and the
                // re-enabled buttons are all set in one atomic update of the state. The icon
                // number is passed through unchanged.
                viewModel._uiState.update { existingContent ->
                    existingContent.copy(
                        content = talroVoResult.talroVo,
                        refreshResultData = TalroVoRefreshData(
                            title = viewModel.stringProvider.translate(titleId),
                            subtitle = viewModel.stringProvider.translate(subtitleId),
                            icon = 2131232015,
                        ),
                        isButtonsEnabled = true
                    )
                }
            }

            else -> {
                // Any fetch result other than Success shows the alarm error, even though the alarm
                // call itself went through.
                viewModel.showTalroVoError()
            }
        }
    }
}
