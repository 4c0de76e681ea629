/*
 * A suspend function object that resolves the trimmed mobile number of each deleted contact in the
 * request, using the stored country code, and then calls the callback with the data map and true;
 * a deleted entry with a null mobile number throws before the callback is reached.
 */
package app.contactsync

import com.talvotra.utils.Utils
import app.chat.ChatManager

import com.zalderio.flycommons.e_2
import com.zalderio.flycommons.Prefs
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope

class ContactSyncDeleteLambda(
    val request: ContactSyncRequest,
    val callback: e_2,
    val data: HashMap<String, Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        for (deleteContactItemInfo in request.deleteContacts) {
            val context = ChatManager.getContext()
            val mobileNumber = deleteContactItemInfo.mobileNumber!!
            Utils.getJidFromPhoneNumber(context, mobileNumber.trim(), Prefs.getString("countryCode"))
        }
        callback.d(data, true)
    }
}
