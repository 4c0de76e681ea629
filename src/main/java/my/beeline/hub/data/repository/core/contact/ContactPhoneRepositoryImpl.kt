/*
 * Builds the contact-id to phone-numbers map by querying the contacts provider's phone rows on the
 * IO dispatcher. The query asks only for the contact id and number columns. Rows are grouped by id
 * in cursor order, so a contact with two numbers gets a two-element list.
 */
package my.beeline.hub.data.repository.core.contact

import android.content.Context
import android.provider.ContactsContract
import my.beeline.hub.crash.CrashLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContactPhoneRepositoryImpl(
    private val context: Context,
    private val crashLogger: CrashLogger
) : ContactPhoneRepository {

    /**
     * Reads every phone row of the contacts provider; a failure is reported to the crash logger
     * and gives an empty map, as ContactRepositoryImpl does for the contacts.
     */
    override suspend fun getPhoneMap(): Map<String, List<String>> = withContext(Dispatchers.IO) {
        try {
            val phones = mutableMapOf<String, MutableList<String>>()
            val projection = arrayOf(
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            // query may return null, and then the block is skipped and the empty map is returned;
            // use closes the cursor even if reading throws.
            context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null
            )?.use { cursor ->
                val idIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
                val numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // A missing column (index -1) ends the loop before any row is read, giving an
                // empty map instead of failing on getString.
                while (idIndex != -1 && numberIndex != -1 && cursor.moveToNext()) {
                    // Rows with a null id or a null number are skipped, not stored as empty
                    // entries.
                    val id = cursor.getString(idIndex) ?: continue
                    val number = cursor.getString(numberIndex) ?: continue
                    // Duplicate numbers for the same contact are kept, each row adding one entry.
                    phones.getOrPut(id) { mutableListOf() }.add(number)
                }
            }
            phones
        } catch (exc: Exception) {
            crashLogger.recordException(exc)
            emptyMap()
        }
    }
}
