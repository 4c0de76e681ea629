/*
 * Keeps one started flag per phone number in the ChatTokenPreferences store, which
 * ChatTokenPreferences also uses, under the key IS_DIALOG_STARTED followed by the number.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences

internal class ChatPreferencesImpl(context: Context) : ChatPreferences {
    private val sp: SharedPreferences = context.getSharedPreferences("ChatTokenPreferences", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sp.edit()
    companion object {
        private const val IS_DIALOG_STARTED = "IS_DIALOG_STARTED"
    }

    /**
     * A number that was never started reads as false, and nothing in this class sets the flag
     * back.
     */
    override fun isDialogStarted(phoneNumber: String): Boolean = sp.getBoolean(IS_DIALOG_STARTED + phoneNumber, false)

    override fun startDialog(phoneNumber: String) {
        editor.putBoolean(IS_DIALOG_STARTED + phoneNumber, true).apply()
    }
}
