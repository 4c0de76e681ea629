/*
 * Filters input for a field whose text begins with "+7 (". It blocks any text other than "7"
 * inserted right after that prefix, shows an error dialog and reports an analytics event. Every
 * other edit passes unchanged.
 */
package my.beeline.hub.utils

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import my.beeline.hub.R
import my.beeline.hub.analytics.Sim2SimAnalytics
import my.beeline.hub.analytics.Sim2SimMetricEnums

class SearchByPhoneAndAnyCharsInputFilter(
    val context: Context,
    val analytics: Sim2SimAnalytics? = null
) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (dest.length < 4 || dest.subSequence(0, 4).toString() != "+7 (") return null

        // Returning null keeps the edit. Typing "8" at index 4 of "+7 (" is replaced by "", while
        // "7" there or "8" at index 6 is kept.
        return if (source.toString() == "7" || dstart != 4 || dend != 4) null
        else {
            context?.let {
                AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.incorrect_format))
                    .setMessage(context.getString(R.string.check_phone_correctness))
                    .setPositiveButton(context.getString(R.string.ok)) { _, _ -> }
                    .create().show()
            }
            analytics?.reportEvent(Sim2SimMetricEnums.INCORRECT_NUMBER_FORMAT.id)

            ""
        }
    }
}
