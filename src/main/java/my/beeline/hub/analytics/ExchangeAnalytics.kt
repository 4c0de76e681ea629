/*
 * Reports analytics for the exchange screen. Each method builds an Android Bundle and hands it,
 * with a fixed event name, to the inherited reportEvent. Every method that takes an ExchangeType
 * encodes it the same way, INTERNET as "gb_to_min" and any other type as "min_to_gb", so the type
 * value matches across events. Count-carrying events put the count under "value", and error events
 * put their message under "text".
 */
package my.beeline.hub.analytics

import android.os.Bundle
import my.beeline.hub.interactors.exchange.ExchangeInteractor.ExchangeType
import my.beeline.hub.network.ApiException

class ExchangeAnalytics(analyticsReporter: AnalyticsReporter) : AnalyticsScreen(analyticsReporter) {

    override val screenName = "exchange_sv"

    fun confirmationNo(type: ExchangeType, count: Int) {
        reportEvent(
                "exchange_confirmation_no",
                Bundle().apply {
                    // Example: confirmationNo(ExchangeType.INTERNET, 5) sends type "gb_to_min" and
                    // value 5, while the same call with any other ExchangeType sends "min_to_gb".
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                    putInt("value", count)
                }
        )
    }

    fun confirmationYes(type: ExchangeType, count: Int) {
        reportEvent(
                "exchange_confirmation_yes",
                Bundle().apply {
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                    putInt("value", count)
                }
        )
    }

    fun exchangeClick(type: ExchangeType, count: Int) {
        reportEvent(
                "exchange_click",
                Bundle().apply {
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                    putInt("value", count)
                }
        )
    }

    /**
     * Stores the error text under "text" as given, so a null error still produces the event, only
     * with a null text entry.
     */
    fun exchangeError(type: ExchangeType, count: Int, error: String?) {
        reportEvent(
                "exchange_error",
                Bundle().apply {
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                    putInt("value", count)
                    putString("text", error)
                }
        )
    }

    fun exchangeSuccess(type: ExchangeType, count: Int) {
        reportEvent(
                "exchange_success",
                Bundle().apply {
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                    putInt("value", count)
                }
        )
    }

    /**
     * Sends only the event name with an empty Bundle and no parameters.
     */
    fun moreDetailsClick() {
        reportEvent(
                "exchange_more_info_click",
                Bundle()
        )
    }

    /**
     * Unlike the other events that take a type, this one has no "value" entry, only the encoded
     * type.
     */
    fun switchExchange(type: ExchangeType) {
        reportEvent(
                "exchange_switch",
                Bundle().apply {
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                }
        )
    }

    fun switchExchangeError(type: ExchangeType, error: String) {
        reportEvent(
                "exchange_switch_error",
                Bundle().apply {
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                    putString("text", error)
                }
        )
    }

    /**
     * Overload that reports under the same event name and keys, but takes the text from the
     * exception's responseError message; when responseError is null, the text entry is null.
     */
    fun exchangeError(type: ExchangeType, count: Int, error: ApiException) {
        reportEvent(
                "exchange_error",
                Bundle().apply {
                    putString("type", if (
                            type == ExchangeType.INTERNET
                    ) "gb_to_min" else "min_to_gb")
                    putInt("value", count)
                    putString("text", error.responseError?.message)
                }
        )
    }
}
