/*
 * Input filter that rejects text typed right after a "+7 (" prefix unless the text is exactly the
 * country code "7". On a rejection it shows an alert and reports an event to the optional
 * analytics listener.
 */
package app.phone

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import app.screens3.CustomEventAnalytics
import my.beeline.hub.analytics.Sim2SimMetricEnums as Sim2SimEvent
import my.beeline.hub.R

internal class PhonePrefixFilter(val context: Context, val listener: CustomEventAnalytics?) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Matches only a pure insertion at index 4, where dstart equals dend. For example, with
        // dest "+7 (", typing "5" triggers the alert, while typing "7" or editing at any other
        // position falls through.
        if (dest.length >= 4
            && dest.subSequence(0,4).toString() == "+7 ("
            && !source.toString().equals(PhoneConstants.countryCode)
            && dstart == 4 && dend == 4) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.call_ussd_title))
                .setMessage(context.getString(R.string.incorrect_phone_language))
                .setPositiveButton(context.getString(R.string.alert_ok), AlertOkListener())
                .create()
                .show()

            listener?.trackEvent(Sim2SimEvent.INCORRECT_NUMBER_FORMAT.id, emptyMap())

            // An empty result drops the typed characters and leaves dest unchanged.
            return ""
        }

        // Null tells the framework to accept the source text unchanged.
        return null
    }
}
