/*
 * Reads the device contacts through the contacts content provider on the IO dispatcher, keeping
 * only contacts with a phone number, sorted by display name. Each row becomes a Contact holding
 * its id, its name and a display-photo URI derived from the id. Any exception is reported to the
 * crash logger, and the method then returns an empty list, dropping any rows already read.
 */
package my.beeline.hub.data.repository.core.contact

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import my.beeline.hub.crash.CrashLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import my.beeline.hub.data.models.contacts.Contact

class ContactRepositoryImpl(
    private val context: Context,
    private val crashLogger: CrashLogger
) : ContactRepository {

    override suspend fun getContacts(): List<Contact> = withContext(Dispatchers.IO) {
        return@withContext try {
            val contactList = mutableListOf<Contact>()

            val projection = arrayOf(
                ContactsContract.Contacts._ID,
                ContactsContract.Contacts.DISPLAY_NAME
            )

            // Passed as a bare SQL condition with no arguments, so only rows where this flag is
            // nonzero pass.
            val selection = ContactsContract.Contacts.HAS_PHONE_NUMBER
            val sortOrder = ContactsContract.Contacts.DISPLAY_NAME + " ASC"

            val cursor: Cursor? = context.contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                projection,
                selection,
                null,
                sortOrder
            )

            // The query may return null, in which case the empty list is returned.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
                    val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)

                    // Если какой-то индекс не найден (возвращает -1), пропускаем строку
                    if (nameIndex == -1 || contactIdIndex == -1) continue

                    val id = cursor.getString(contactIdIndex)
                    // A null name becomes an empty string, while the id must parse as a Long
                    // below.
                    val name = cursor.getString(nameIndex) ?: ""

                    val contactUri = ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        id.toLong()
                    )

                    val photoUri = Uri.withAppendedPath(
                        contactUri,
                        ContactsContract.Contacts.Photo.DISPLAY_PHOTO
                    )

                    contactList.add(Contact(id, name, photoUri.toString()))
                }
                cursor.close()
            }

            contactList

        } catch (exc: Exception) {
            crashLogger.recordException(exc)
            emptyList()
        }
    }
}
