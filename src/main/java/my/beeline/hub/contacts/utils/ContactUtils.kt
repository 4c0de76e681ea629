/*
 * Reads the device address book into KazContactModel entries, keeping only Kazakh mobile numbers.
 * Names and photo URIs are first gathered per contact id, then phone rows are filtered, normalised
 * and masked into per-id lists. The two maps are joined so that each kept number becomes one
 * model, and numbers with the same digits are removed last.
 */
package my.beeline.hub.contacts.utils

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import androidx.annotation.RequiresPermission
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.utils.CountryCode
import my.beeline.hub.utils.EditTextUtils

@RequiresPermission(Manifest.permission.READ_CONTACTS)
fun ContentResolver.getReadContacts(): List<KazContactModel> {
    val contacts = mutableSetOf<KazContactModel>()
    // Keyed by contact id string; as a LinkedHashMap it keeps the name-sorted cursor order, which
    // later decides which duplicate survives.
    val contactInfoMap = mutableMapOf<String, HashMap<String, String>>()
    val contactIdProjection =
        arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)
    // The selection is the bare has_phone_number column, so SQLite keeps rows where it is
    // non-zero.
    val contactsCursor = query(
        ContactsContract.Contacts.CONTENT_URI,
        contactIdProjection,
        HAS_PHONE_NUMBER,
        null,
        "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
    )
    contactsCursor?.use { cursor ->
        while (cursor.moveToNext()) {
            val contactIdIndex = cursor.getColumnIndex(ContactsContract.Contacts._ID)
            val displayNameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            // Rows missing either column are skipped rather than passing -1 to getString.
            if (displayNameIndex != -1 && contactIdIndex != -1) {
                val contactId = cursor.getString(contactIdIndex)
                val displayName = cursor.getString(displayNameIndex) ?: ""
                val contactUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI,
                    contactId.toLong()
                )
                // Built for every contact, whether or not it has a photo.
                val photoUri =
                    Uri.withAppendedPath(contactUri, ContactsContract.Contacts.Photo.DISPLAY_PHOTO)
                val infoMap = HashMap<String, String>().apply {
                    put(DISPLAY_NAME, displayName)
                    put(DISPLAY_PHOTO_URI, photoUri.toString())
                }
                contactInfoMap[contactId] = infoMap
            }
        }
    }

    // Reads all phone rows with every column; they are matched to contacts later by CONTACT_ID.
    val phonesCursor = query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        null,
        null,
        null
    )

    val contactPhonesMap = mutableMapOf<String, MutableList<String>>()
    if (phonesCursor != null) {
        val contactIdColumnIndex = phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
        val phoneNumberColumnIndex = phonesCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
        while (phonesCursor.moveToNext()) {
            val contactId = phonesCursor.getString(contactIdColumnIndex)
            var phoneNumber: String? = phonesCursor.getString(phoneNumberColumnIndex)
            if (phoneNumber != null) {
                // Stripping digits and then whitespace leaves only the formatting symbols, which
                // must match one listed shape exactly: "+7 (701) 123-45-67" leaves "+()--" and
                // passes, while "+7-701-123-45-67" leaves "+----" and is dropped.
                val digits: String =
                    DIGITS_PATTERN.matcher(phoneNumber).replaceAll("")
                val digitsWithoutWhitespaces: String =
                    digits.replace("\\s".toRegex(), "")
                // Only numbers made of digits and the usual formatting symbols are accepted
                if (digitsWithoutWhitespaces == ""
                    || digitsWithoutWhitespaces == "+"
                    || digitsWithoutWhitespaces == "   "
                    || digitsWithoutWhitespaces == "()--"
                    || digitsWithoutWhitespaces == "+()--"
                ) {
                    // Removes -, +, (, ) and spaces, so "+7 (701) 123-45-67" becomes
                    // "77011234567": 11 digits starting with 77, so it is masked in the KZT
                    // format; any other length or prefix becomes blank.
                    val normalizedPhone = PHONE_REMOVE_SYMBOLS_PATTERN.matcher(phoneNumber).replaceAll("")

                    if (normalizedPhone.length == 11
                        && (normalizedPhone.startsWith("87") || normalizedPhone.startsWith(
                            "77"
                        ))
                    ) {
                        phoneNumber = EditTextUtils.getPhoneMaskedByCountry(normalizedPhone, CountryCode.KZT)
                    } else {
                        phoneNumber = ""
                    }
                } else {
                    phoneNumber = ""
                }
                // Blank numbers are never stored, so a contact whose numbers all fail gets no map
                // entry and yields no model.
                if (!phoneNumber.isBlank()) {
                    val phones: MutableList<String> = contactPhonesMap[contactId] ?: emptyList<String>().toMutableList()
                    phones += (phoneNumber)
                    contactPhonesMap.put(contactId, phones)
                }
            }
        }
        phonesCursor.close()
    }

    // Contacts without kept phones, and phones whose id was not returned by the first query,
    // produce nothing; two kept numbers yield two models.
    for (contactId in contactInfoMap.keys) {
        if (contactPhonesMap.containsKey(contactId)) {
            for (phone in contactPhonesMap[contactId]!!) {
                val contactInfo: HashMap<String, String>? = contactInfoMap[contactId]
                val contactModel = KazContactModel().apply {
                    this.name = contactInfo?.get(DISPLAY_NAME).toString()
                    this.imageUrl = contactInfo?.get(DISPLAY_PHOTO_URI).toString()
                    this.phone = phone
                    this.phoneDigits = phone.replace("\\D".toRegex(), "")
                }

                contacts.add(contactModel)
            }

        }
    }

    // distinctBy keeps the first model for each digit string, so when two contacts share a number,
    // the one earlier in name order wins.
    return contacts
        .distinctBy { it.phoneDigits }
        .toList()
}

private val DIGITS_PATTERN = "\\d".toRegex().toPattern()
private val PHONE_REMOVE_SYMBOLS_PATTERN = "[-+( )]".toRegex().toPattern()
private const val DISPLAY_NAME = "displayName"
private const val DISPLAY_PHOTO_URI = "displayPhotoUri"
private const val HAS_PHONE_NUMBER = "has_phone_number"
