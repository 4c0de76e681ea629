/*
 * Builds a plain-text export of one user's chat for sharing. It loads that user's messages, has
 * FlyCore turn them into text and a list of file Uris, and writes a text file. It then puts a
 * ChatDataModel holding a title, a message and the Uris into the map. The callback always runs on
 * the main dispatcher, with false when there are no messages or when any step throws.
 */
package com.talvotra.api

import android.net.Uri
import com.zalderio.flycommons.FlyCallback
import com.zalderio.flycommons.FlyExtensions
import com.zalderio.flycommons.LogMessage
import com.talvotra.FlyDatabaseManager
import com.talvotra.api.models.ChatDataModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun runChatExport(callback: FlyCallback, userJid: String, map: HashMap<String, Any>) {
    try {
        val name = GroupManager.getNameHelper().getDisplayName(userJid)
        val messages = FlyDatabaseManager.MESSAGE.getMessagesForUser(userJid)
        val urlList = arrayListOf<Uri>()
        // Null and empty are treated alike and answered with failure, but no message text is added
        // to the map.
        if (messages == null || messages.isEmpty()) {
            // Nothing to export for this user
            withContext(Dispatchers.Main) { callback.flyResponse(false, null, map) }
            return
        }
        val dataBuilder = StringBuilder()
        // The builder and Uri list are read only after this call, so whatever goes into the export
        // comes through it.
        FlyCore.processChatData(messages, urlList, dataBuilder)
        val title = "${ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.title_app_name)} ${ChatManager.applicationContext.getString(com.talvotra.R.string.fly_info_msg_conversation_with)} $name"
        val content = dataBuilder.toString()
        FlyCore.createTxtFile(name, content, urlList)
        val message = String.format(
            ChatManager.applicationContext.getString(com.talvotra.R.string.fly_email_message),
            ChatManager.applicationContext.getString(com.zalderio.flycommons.R.string.title_app_name),
            name
        )
        FlyExtensions.addData(map, ChatDataModel(title, message, urlList))
        withContext(Dispatchers.Main) { callback.flyResponse(true, null, map) }
    } catch (e: Exception) {
        LogMessage.e(e)
        // The exception reaches the caller both as text in the map and as the callback's
        // throwable.
        FlyExtensions.addMessage(map, e.localizedMessage)
        withContext(Dispatchers.Main) { callback.flyResponse(false, e, map) }
    }
}
