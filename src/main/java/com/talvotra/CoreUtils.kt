package com.talvotra

import android.content.Context
import android.content.pm.PackageManager
import android.provider.ContactsContract
import androidx.annotation.NonNull
import androidx.core.content.ContextCompat
import com.talvotra.api.ChatManager
import com.talvotra.models.LocalContact
import com.talvotra.utils.DeviceContactOperation
import com.talvotra.utils.Utils

object CoreUtils {

    /**
     * To get the phone contacts from the Android phone
     */
    suspend fun getDeviceContact(context: Context, isFirstTime: Boolean): List<LocalContact> {
        val contacts = ArrayList<LocalContact>()
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER
        )

        val selection = "${ContactsContract.Data.MIMETYPE} = ? OR ${ContactsContract.Data.MIMETYPE} = ? OR ${ContactsContract.Data.MIMETYPE} = ?"
        val selectionArgs = arrayOf(
            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
        )

        val cur = context.contentResolver.query(
            ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC"
        )
        // A null cursor or one with no rows skips processing, so the caller gets an empty list
        // rather than null.
        if (null != cur && cur.count > 0) {
            return DeviceContactOperation.processRetrievedContact(cur, context, isFirstTime) ?: emptyList()
        }
        cur?.close()
        // Empty when the query found nothing. The list is never filled in this method.
        return contacts
    }


    /**
     * To get the Pending Message ID for the unique group chat conversation.
     *
     * @param groupJid pass the group jID.
     * @return pending message id.
     */
    fun getGroupCreationPendingMessageID(groupJid: String): String {
        // The ID is the fixed prefix plus the JID, so the same group always maps to the same
        // pending ID. For example, "g1" gives "grouppendingg1".
        return "grouppending$groupJid"
    }

    /**
     * @return true if the given permission is granted otherwise false.
     */
    fun getPermissionStatus(@NonNull permission: String): Boolean {
        // Uses the SDK's application context, so this can be called without an Activity.
        return ContextCompat.checkSelfPermission(
            ChatManager.applicationContext, permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * To check whether the input values are modified or not.
     */
    fun isDataModified(newData: String?, oldData: String?): Boolean {
        // Null and "" normalise to the same value, so a change between them does not count as a
        // modification.
        return (Utils.returnEmptyStringIfNull(newData) != Utils.returnEmptyStringIfNull(oldData))
    }

}
