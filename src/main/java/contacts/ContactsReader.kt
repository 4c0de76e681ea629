/*
 * Reads the device address book and returns one entry per usable phone number, with each number
 * formatted for Kazakhstan. It first queries contacts that have a phone and records each contact's
 * display name and photo path by contact id. It then reads every phone row, keeps only numbers
 * that pass a layout and prefix check, and groups the formatted numbers by contact id. Finally it
 * joins the two maps in name order and drops entries whose digits repeat an earlier one.
 */
package contacts

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import my.beeline.hub.contacts.data.KazContactModel
import app.phone.CountryCode
import app.phone.PaymentFormatter
import java.io.IOException

object ContactsReader {
    /**
     * Compiled once in the object and reused on every call; the patterns match a digit, a
     * whitespace character, a non-digit, and the symbols minus, plus, parentheses and space.
     */
    val digitPattern = "\\d".toRegex()
    val whitespacePattern = "\\s".toRegex()
    val nonDigitPattern = "\\D".toRegex()
    val phoneSymbolsPattern = "[-+( )]".toRegex()

    /**
     * The result holds one model per contact-and-number pair. A contact with no accepted number
     * produces no model, and a phone row whose contact id was not read in the first query is
     * dropped.
     */
    @Throws(IOException::class)
    fun readPhoneContacts(resolver: ContentResolver): ArrayList<KazContactModel> {
        val contactsList: MutableList<KazContactModel> = mutableListOf()
        // The map is a LinkedHashMap, so keys keep the display-name ascending order of the first
        // cursor, which later decides both output order and which duplicate survives.
        val contactMap: HashMap<String, HashMap<String, String>> = LinkedHashMap()
        // The selection is just the column name, so only rows whose has-phone flag is non-zero are
        // returned.
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            ContactsContract.Contacts.HAS_PHONE_NUMBER,
            null as Array<String?>?,
            ContactsContract.Contacts.DISPLAY_NAME + " ASC"
        )
            ?.use { cur ->
                while (cur.moveToNext()) {
                    val colIndexId = cur.getColumnIndex(ContactsContract.Contacts._ID)
                    val colIndexName = cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                    // Rows are skipped when either column is missing from the cursor.
                    if (colIndexName != -1 && colIndexId != -1) {
                        val id = cur.getString(colIndexId)
                        val name = cur.getString(colIndexName) ?: ""
                        val contactUri = ContentUris.withAppendedId(
                            ContactsContract.Contacts.CONTENT_URI,
                            id.toLong()
                        )
                        // The photo path is built for every contact without checking that a photo
                        // exists.
                        val displayPhotoUri =
                            Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO)
                                .toString()
                        val contactData = HashMap<String, String>()
                        contactData["displayName"] = name
                        contactData["displayPhotoUri"] = displayPhotoUri
                        contactMap[id] = contactData
                    }
                }
            }
        // Maps each contact id to the formatted numbers accepted for it, in phone cursor order.
        val phoneMap: HashMap<String, List<String>> = HashMap()
        val phoneCursor = resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            null as Array<String?>?,
            null,
            null as Array<String?>?,
            null
        )
        if (phoneCursor != null) {
            val idIndex =
                phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val phoneIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            while (phoneCursor.moveToNext()) {
                val id = phoneCursor.getString(idIndex)
                val phone = phoneCursor.getString(phoneIndex)
                if (phone != null) {
                    // Removing digits and then whitespace leaves only the punctuation, for example
                    // "+7 (701) 123-45-67" gives "+()--".
                    val normalized = digitPattern.replace(phone, "").run {
                        whitespacePattern.replace(this, "")
                    }
                    // Only numbers whose non-digit characters form one of these layouts are formatted
                    val phoneN = if (normalized !in listOf(
                            "",
                            "+",
                            "   ",
                            "()--",
                            "+()--"
                        )
                    ) {
                        ""
                    } else {
                        // Kept in a local value, so concurrent calls do not share it.
                        val phoneDigits = phoneSymbolsPattern.replace(phone, "")
                        // Continuing the example, stripping the symbols gives "77011234567", which
                        // has 11 digits and starts with "77", so it is formatted; "8701 1234567"
                        // gives "87011234567" and is accepted the same way.
                        if ((phoneDigits.length == 11) && (phoneDigits.startsWith("87") || phoneDigits.startsWith(
                                "77"
                            ))
                        ) {
                            PaymentFormatter.formatPhone(
                                phoneDigits,
                                CountryCode.KZT
                            )
                        } else {
                            ""
                        }
                    }

                    if (!phoneN.isBlank()) {
                        // Builds a new list with the number appended, so a contact with several
                        // accepted numbers keeps them all.
                        val list = phoneMap[id] ?: emptyList<String>()
                        phoneMap[id] = list + phoneN
                    }
                }
            }
            phoneCursor.close()
        }
        // Ids without accepted numbers are passed over.
        for (id in contactMap.keys) {
            if (phoneMap.containsKey(id)) {
                val phones = phoneMap[id]!!
                for (phone in phones) {
                    val contactDataMap = contactMap[id]!!
                    val kazContactModel = KazContactModel()
                    kazContactModel.name =
                        contactDataMap["displayName"].toString()
                    kazContactModel.imageUrl =
                        contactDataMap["displayPhotoUri"].toString()
                    kazContactModel.phone = phone
                    // Digits are taken from the formatted number, so two rows whose formatted
                    // numbers have the same digits compare equal below.
                    kazContactModel.phoneDigits = nonDigitPattern
                        .replace(phone, "")

                    contactsList.add(kazContactModel)
                }
            }
        }
        // distinctBy keeps the first model for each digit string, so a number shared by two
        // contacts stays with the contact whose name came first in the cursor.
        return ArrayList(
            contactsList
                .distinctBy { it.phoneDigits }
        )
    }
}
