/*
 * Function reference object bound to MessengerChatActivity. It copies the given text to the system
 * clipboard as plain text and shows a short toast with the localized copy message.
 */
package my.beeline.hub.feature.messenger.ui.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.Toast
import kotlin.jvm.internal.FunctionReferenceImpl

class CopyTextFunction(arity: Int, receiver: Any?, owner: Class<*>?, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {


    override fun invoke(param1: String) {
        val activity = this.receiver as MessengerChatActivity
        // The string clipboard is the value of Context.CLIPBOARD_SERVICE.
        val clipboard = activity.getSystemService("clipboard") as ClipboardManager
        val clip = ClipData.newPlainText("label", param1)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(activity, activity.translationsLazy.value.translate("messenger.text.copy"), Toast.LENGTH_SHORT).show()
    }
}
