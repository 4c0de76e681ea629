package app.ui.scanerror

import android.net.Uri
import androidx.lifecycle.ViewModel
import java.net.URLEncoder
import app.forte.factory.RequestBuilder
import app.money.Failure
import app.money.Failure2
import app.money.Success
import app.settings2.SettingsSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import localization.Translator
import my.beeline.data.settings.SettingsResponse
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.ui.web.utils.WebViewDomainChecker
import my.beeline.hub.utils.toDomainName
import navigation4.Router

class ScanQrViewModel(
    private val queueRepository: SettingsSource,
    private val sender: Router,
    private val requestFactory: RequestBuilder,
    private val settings: Preferences,
    private val stringProvider: Translator
) : ViewModel() {
    private val state = MutableStateFlow(State())
    val uiState = state.asStateFlow()

    suspend fun qrScanned(qrCode: String?) {
        if (qrCode == null) return
        // Only an https page of one of the app's own sites gets the user's number and name; a code
        // pointing anywhere else is ignored.
        val target = Uri.parse(qrCode)
        if (target.scheme != "https" || !WebViewDomainChecker.isTrusted(target.host?.toDomainName())) return
        // Both the fetch and the message read the phone number from settings, so they send the
        // same value.
        val phone = settings.phoneNumber

        val response = queueRepository.fetch(phone)
        // Nothing is sent unless the settings fetch succeeds, and on success the state keeps its
        // previous value.
        if (response is Success<SettingsResponse>) {
            val name = response.value.userProfile?.firstName.orEmpty()
            // Replaces the source and language parameters of the scanned query and appends the user's data
            val message = (qrCode.replace("&From=1", "") + "&From=3").replace("&Languege=1", "") +
                    "&Languege=" + (if (settings.appLanguage == "ru") "2" else "1") +
                    "&PhoneNum=" + URLEncoder.encode(settings.phoneNumber, "UTF-8") +
                    "&Name=" + URLEncoder.encode(name, "UTF-8")
            val request = requestFactory.build(message, stringProvider.translate("electronic_queue"))
            sender.navigateTo(request)

        }

        // Failure2 (an exception) and Failure (an HTTP error) each replace the whole State, so
        // isLoading falls back to false.
        if (response is Failure2) {
            state.value = State(
                error = response.error.message.orEmpty()
            )
        }

        if (response is Failure) {
            state.value = State(
                error = response.message.orEmpty()
            )
        }
    }

    data class State(
        val isLoading: Boolean = false,
        val error: String = "",
    )
}
