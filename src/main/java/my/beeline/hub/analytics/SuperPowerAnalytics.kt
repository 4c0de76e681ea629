/*
 * Builds and reports analytics events for the super power flows, such as the dashboard choice,
 * tariff change, banners and app opening. Each public method makes a fresh Bundle, adds the
 * account param first and then any extra values, and passes the bundle to the inherited
 * reportEvent under a fixed event name. Events have no order between them, and methods share only
 * the injected preferences. Extra values go in as given, except the super power name, which is
 * uppercased first.
 */
package my.beeline.hub.analytics

import android.os.Bundle
import my.beeline.hub.data.preferences.Preferences
import timber.log.Timber

class SuperPowerAnalytics(
    private val preferences: Preferences,
    analyticsReporter: AnalyticsReporter
) :
    AnalyticsScreen(analyticsReporter) {

    /**
     * An extension on Bundle, so it can only be used inside this class. It reads
     * preferences.phoneNumber on each call, so every event carries the number held at the moment
     * it fires, not at construction.
     */
    private fun Bundle.addAccountParam() = putString("account", preferences.phoneNumber)

    /**
     * The soc string is stored unchanged under "soc", the same key that saveSelectedSuperPower
     * uses for its own event.
     */
    fun saveChoiceViaDashboard(soc: String) {
        Bundle().apply {
            addAccountParam()
            putString("soc", soc)
        }.run { reportEvent("dashboard_save_spower", this) }
    }

    fun skipChoiceViaDashboard() {
        Bundle().apply {
            addAccountParam()
        }.run { reportEvent("superpowers_choice_skip", this) }
    }

    fun backToChoiceViaError() {
        Bundle().apply {
            addAccountParam()
        }.run { reportEvent("superpowers_error_backtochoice", this) }
    }

    fun recoverSPTariff() {
        Bundle().apply {
            addAccountParam()
        }.run { reportEvent("recover_sp_tariff", this) }
    }

    fun changeMyTariff() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("mytariff_payment_choosetariff", this)
        }
    }

    fun backToDashboard() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("superpowers_backtomain", this)
        }
    }

    fun changeSPTariff() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("mytariff_payment_choosetariff", this)
        }

    }

    fun connectSPTariff() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("superpowers_connect_tariff", this)
        }
    }

    fun helpButton() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("superpowers_question", this)
        }
    }

    fun saveSelectedSuperPower(soc: String) {
        Bundle().apply {
            addAccountParam()
            putString("soc", soc)
        }.run { reportEvent("superpowers_choice_save", this) }
    }

    fun confirmTariffSP() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("superpowers_choice_changetariff", this)
        }
    }

    fun cancelTariffSP() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("superpowers_choice_keeptariff", this)
        }

    }

    fun downloadApp() {
        Bundle().apply { addAccountParam() }.run {
            reportEvent("superpowers_download_app", this)
        }
    }

    /**
     * This is the only event here that carries a Boolean rather than a String value, stored under
     * "firstTime".
     */
    fun sendIsSpFirst(isSpFirst: Boolean) {
        Bundle().apply {
            addAccountParam()
            putBoolean("firstTime", isSpFirst)
        }.run { reportEvent("spBannerShown", this) }
    }

    fun spBannerChoice() {
        Bundle().apply {
            addAccountParam()
        }.run { reportEvent("dashboard_sp_choice", this) }
    }

    fun spBannerCancel() {
        Bundle().apply {
            addAccountParam()
        }.run { reportEvent("dashboard_sp_cancel", this) }
    }

    fun openAppViaSpHeader(superPowerName: String) {
        Bundle().apply {
            addAccountParam()
            // Kotlin's uppercase() does not depend on the locale, so "internet" becomes "INTERNET"
            // on every device.
            putString("spType", superPowerName.uppercase())
        }.run { reportEvent("spOpenApp", this) }
    }

    fun openAppViaSpBanner(
        source: String,
        superPowerName: String,
        superPowerBannerGroup: String,
        superPowerBannerName: String
    ) {
        Bundle().apply {
            addAccountParam()
            putString("source", source)
            putString("spType", superPowerName.uppercase())
            putString("spBannerGroup", superPowerBannerGroup)
            putString("spBannerName", superPowerBannerName)
        }.also {
            Timber.d("RecordEvent: Name:spBannerClicked, Params: ${it.keySet().map { key -> key }}")
        }.run { reportEvent("spBannerClicked", this) }
    }

    fun openSpInfo(superPowerName: String) {
        Bundle().apply {
            addAccountParam()
            putString("spType", superPowerName.uppercase())
        }.run { reportEvent("spInfo", this) }
    }

    /**
     * Public name constants for callers. This class does not read them.
     */
    companion object {
        const val DASHBOARD_NAME = "dashboard"
        const val PRICE_PLAN_NAME = "priceplan"
    }
}
