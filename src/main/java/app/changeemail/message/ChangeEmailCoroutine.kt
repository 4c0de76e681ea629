/*
 * Changes the email for AddEmailViewModel using its repository, session phone number and
 * translator, and reports progress through its event channel. A run sends Loading(true) and then
 * calls changeEmail. On success it sends a success ShowResult and then Loading(false). If
 * changeEmail or the success step throws, it sends Loading(false) and then a failure ShowResult.
 */
package app.changeemail.message

import my.beeline.data.settings.data.ResultMessage
import my.beeline.hub.feature.settings.impl.R

class ChangeEmailCoroutine(
    private val viewModel: AddEmailViewModel,
    private val email: String
) {
    suspend fun run() {
        viewModel.eventChannel.send(AddEmailViewModel.Event.Loading(true))

        try {
            // Any Exception thrown here, including from getPhoneNumber, switches to the failure
            // path.
            viewModel.settingsRepository.changeEmail(email, viewModel.sessionManager.getPhoneNumber())

            viewModel.eventChannel.send(
                AddEmailViewModel.Event.ShowResult(
                    ResultMessage(
                        messageImage = R.drawable.ic_done_status,
                        title = viewModel.translator.translate("email.change.success.text"),
                        message = viewModel.translator.translate("email.change.success.message"),
                        buttonMessage = viewModel.translator.translate("email.change.success.button")
                    )
                )
            )

            viewModel.eventChannel.send(AddEmailViewModel.Event.Loading(false))

            // Returning skips the failure message below, so that message is reached only through
            // the catch block.
            return
        } catch (e: Exception) {
            viewModel.eventChannel.send(AddEmailViewModel.Event.Loading(false))
        }

        viewModel.eventChannel.send(
            AddEmailViewModel.Event.ShowResult(
                ResultMessage(
                    messageImage = R.drawable.ic_done_status,
                    title = viewModel.translator.translate("email.change.fail.title"),
                    message = viewModel.translator.translate("email.change.fail.message"),
                    buttonMessage = viewModel.translator.translate("email.change.fail.button")
                )
            )
        )
    }
}
