/*
 * Looks up the display name for a phone number in the device contacts through the PhoneLookup
 * filter URI. It falls back to the number itself, or "" when the number is null. The file also
 * holds a shared timestamp formatter.
 */
package app.phone

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import logging.AppLogger
import java.text.SimpleDateFormat
import java.util.Locale

val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
fun Context?.getContactName(phone: String?): String {
    var contactName = phone ?: ""
    try {
        val uri = Uri.withAppendedPath(
            ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone)
        )
        val projection = arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME)
        val cursor: Cursor? = ((this?.contentResolver?.query(uri, projection, null, null, null)))
        // A null receiver or a failed query gives a null cursor, so the fallback is returned
        // unchanged.
        cursor?.use {
            if (it.moveToFirst()) {
                // Only the first matching row is read, and a null name keeps the fallback.
                contactName = cursor.getString(0) ?: contactName
            }
            it.close()
        }

        return contactName
    } catch (e: Exception) {
        // Any exception is logged, not rethrown, and the caller still gets the fallback value.
        AppLogger.error("GetContactNameException $e")
    }

    return contactName
}
