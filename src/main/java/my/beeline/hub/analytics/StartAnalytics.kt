/*
 * Reports actions on the welcome screen: continuing login, the join options, QR and SIM handling,
 * and language choice. Most events carry the device id under "deviceId". login_continue carries
 * the entered phone number instead. The bottom-sheet choice goes through the map form of
 * reportEvent.
 */
package my.beeline.hub.analytics

import android.os.Bundle

class StartAnalytics(
    analyticsEventReporter: AnalyticsReporter
) : AnalyticsScreen(analyticsEventReporter) {

    override val screenName = "welcome_sv"
    fun loginContinue(phoneNumber: String) {
        val bundle = Bundle().apply { putString("phone_number", phoneNumber) }
        reportEvent("login_continue", bundle)
    }

    fun joinBeeline(deviceId: String) {
        reportEvent("login_click_become_beeline", Bundle().apply { putString("deviceId", deviceId) })
    }

    fun joinBeelineWithOwnNumber(deviceId: String) {
        reportEvent("login_click_mnp", Bundle().apply { putString("deviceId", deviceId) })
    }

    fun joinBeelineWithNewNumber(deviceId: String) {
        // Event names here mix snake_case and camelCase, as in welcomeBuyNumberClicked and
        // welcomeQrClicked, and each is sent exactly as written.
        reportEvent("welcomeBuyNumberClicked", Bundle().apply { putString("deviceId", deviceId) })
    }

    fun joinBeelineFttb(deviceId: String) {
        reportEvent("join_to_beeline_fttb", Bundle().apply { putString("deviceId", deviceId) })
    }

    fun joinCancel() {
        reportEvent("login_click_cancel", Bundle())
    }


    fun refreshSim(deviceId: String) {
        val bundle = Bundle()
        bundle.putString("deviceId", deviceId)
        reportEvent("welcome_change_sim", bundle)
    }

    fun wrongQr(deviceId: String) {
        reportEvent("welcome_failed_qr", Bundle().apply { putString("deviceId", deviceId) })
    }

    fun rightQr(deviceId: String) {
        reportEvent("welcome_success_qr", Bundle().apply { putString("deviceId", deviceId) })
    }

    fun selectQr(deviceId: String) {
        reportEvent("welcomeQrClicked", Bundle().apply { putString("deviceId", deviceId) })
    }

    /**
     * Puts both language and deviceId in one Bundle, which makes this the only event here with two
     * parameters.
     */
    fun selectLanguage(lang: String, deviceId: String) {
        val bundle = Bundle()
        bundle.putString("language", lang)
        bundle.putString("deviceId", deviceId)
        reportEvent("select_language", bundle)
    }

    /** The option the user picked on the join-to-Beeline bottom sheet. */
    enum class UserChoice(val value: String) {
        CLICK_BUY_NUMBER("click_buy_number"),
        PORTATION("portation"),
    }

    fun logChoiceOnBottomSheetUserScreen(choice: UserChoice) {
        // Reports the enum's value, not its constant name, so PORTATION sends choice=portation.
        reportEvent("choice_on_bottom_sheet_user_screen", mapOf("choice" to choice.value))
    }
}
