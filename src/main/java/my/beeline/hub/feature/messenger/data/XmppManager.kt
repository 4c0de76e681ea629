package my.beeline.hub.feature.messenger.data

import android.content.Context
import com.talvotra.api.FlyCore
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.messenger.MessengerPreferences

/**
 * The user's actions on the XMPP roster, through the chat SDK's connection.
 */
class XmppManager(
    private val context: Context,
    private val preferences: Preferences,
    private val messengerPreferences: MessengerPreferences,
) {
    /** True when the server confirms the block. */
    suspend fun blockUser(jid: String): Boolean = FlyCore.blockUser(jid)

    /** True when the server confirms the unblock. */
    suspend fun unblockUser(jid: String): Boolean = FlyCore.unblockUser(jid)
}
