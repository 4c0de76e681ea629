/*
 * Stores the chat token under CHAT_TOKEN in the ChatTokenPreferences store, which
 * ChatPreferencesImpl shares for its own keys.
 */
package my.beeline.hub.data.preferences

import android.content.Context
import android.content.SharedPreferences

internal class ChatTokenPreferences(context: Context) : ChatTokenHolder {
    private val sp: SharedPreferences = context.getSharedPreferences("ChatTokenPreferences", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = sp.edit()
    companion object {
        private const val CHAT_TOKEN = "CHAT_TOKEN"
    }

    /**
     * The setter commits synchronously, and assigning null removes the key, so the getter then
     * returns null.
     */
    override var chatToken: String?
        get() = sp.getString(CHAT_TOKEN, null)
        set(value) { editor.putString(CHAT_TOKEN, value).commit() }
}
