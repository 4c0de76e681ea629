/*
 * Holds the OTP screen's UI state as an observable errorText field and several LiveData event
 * streams, alongside two repositories and two API clients that are assigned after construction.
 * The only derived stream is timerText, which maps each event pushed into the private
 * inputLiveData to display text. The marker "error" switches that text to a timestamp, which is
 * also written to errorText. Any other content passes through unchanged. formatDateTime supplies
 * the timestamp in dd.MM.yyyy HH:mm form.
 */
package app.otp2

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import my.beeline.hub.data.models.velviVia.mfs.ServiceFormData
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.repository.velviVia.DorteDorRepository
import my.beeline.hub.data.repository.core.dashboard.DashboardRepository
import app.velvivia.api.VelviViaApi
import app.lifecycle3.BaseViewModel2
import app.network4.TelcoApiService
import my.beeline.hub.utils.Event
import app.phone.TransferResult
import app.config3.OdpSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal class OtpViewModel(
    val dorteDorRepository: DorteDorRepository,
    val dashboardRepository: DashboardRepository,
    preferences: Preferences,
    settings: OdpSettings,
) : BaseViewModel2(preferences, settings) {

    val errorText = ObservableField("")

    val smsCodeEvent = MutableLiveData<Event<String>>()

    val phoneEvent = MutableLiveData<Event<TransferResult>>()
    val completeEvent = MutableLiveData<Event<Unit>>()
    val serviceFormEvent = MutableLiveData<Event<ServiceFormData>>()

    val errorEvent2 = MutableLiveData<Event<String>>()

    /**
     * Both clients must be assigned before their first read, or lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var velviViaApi: VelviViaApi
    lateinit var telcoApiService: TelcoApiService

    private val inputLiveData = MutableLiveData<Event<String>>()

    private var lastTimestamp: Long = 0

    /**
     * Reads use peekContent, so mapping does not consume the Event for other observers. A null
     * content yields the empty string instead of failing on the double-bang.
     */
    val timerText = inputLiveData.map { key ->
        var time = ""
        if (key.peekContent() == "error") {
            val dateStr = formatDateTime()
            errorText.set(dateStr)
            dateStr
        } else {
            if (key.peekContent() != null) {
                time = key.peekContent()!!
            }
            time
        }
    }

    val serviceFormData = ServiceFormData()

    companion object {
        fun formatDateTime(): String {
            val inputFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US)
            // Output is day, month and four-digit year followed by 24-hour time without seconds;
            // Locale.US keeps the digits Western regardless of device locale.
            val outputFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.US)
            return try {
                // The literal "null" never parses, so the current time is formatted instead.
                val date = inputFormat.parse("null")
                outputFormat.format(date)
            } catch (e: Exception) {
                val date = Date()
                outputFormat.format(date)
            }
        }
    }
}
