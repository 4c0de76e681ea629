/*
 * Fills the view model's forteController with the IIN, a phone number, the user key and the app
 * language, then starts its authorization with a dispatch callback and the deeplink handler. When
 * the user key or IIN is missing, it dismisses the sheet instead.
 */
package forte.card

import app.dispatch.DispatchFunction

internal class ConfigureForteCardCoroutine(
    private val viewModel: ForteCardViewModel,
    private val iin: String,
) {
    suspend operator fun invoke() {

        // Dismiss and stop when the user key or IIN is missing.
        if (viewModel.userKey.isNullOrEmpty() || iin.isEmpty()) {
            viewModel.dismissSheet()
            return
        }

        // The fallback never applies, because the guard above has already returned on a null key.
        val token = viewModel.userKey ?: ""
        // The stored number gets a leading 7, so a stored 7012345678 becomes 77012345678.
        val userPhone = "7" + viewModel.preferences.phoneNumber
        val locale = viewModel.preferences.appLanguage
        val forteController = viewModel.forteController
        forteController.subjectToken = iin
        forteController.msisdn = userPhone
        forteController.sessionId = "example_partner"
        forteController.idToken = token
        forteController.locale = locale
        forteController.connector.languageTag = locale
        forteController.networkConfig.locale = locale
        forteController.authorize(
            DispatchFunction(18, viewModel),
            viewModel.deeplinkHandler
        )
    }
}
