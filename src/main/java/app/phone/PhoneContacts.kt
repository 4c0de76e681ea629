/*
 * Reads the device address book into ContactModel entries that keep only numbers normalizing to
 * the KZT phone format. readContacts first maps contact ids to name and photo URI, then gathers
 * each contact's normalized numbers from the phone table without duplicates. It then joins the two
 * maps by id, producing one entry per contact and number in display-name order. normalizePhone
 * acts as the filter: it accepts only digits with + ( ) - and spaces in set layouts, totalling 11
 * digits that start with 87 or 77.
 */
package app.phone

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import my.beeline.hub.data.models.velviVia.ContactModel

private val DIGIT_PATTERN = Regex("\\d")
private val WHITESPACE_PATTERN = Regex("\\s")
private val NON_DIGIT_PATTERN = Regex("[\\D]")
private val PHONE_SYMBOLS_PATTERN = Regex("[-+( )]")

/**
 * Returns a KZT-formatted number or "".
 */
internal fun normalizePhone(
    contact: String,
): String {
    // Anything shorter can't hold the 11 digits checked below.
    if (contact.length < 11) return ""

    // Removing the digits leaves only the separators, whose layout is then matched against the
    // allowed set.
    val digits = DIGIT_PATTERN.replace(contact, "")

    val withoutWhitespace = WHITESPACE_PATTERN.replace(digits, "")

    // Only numbers made of digits and phone symbols are accepted
    return when (withoutWhitespace) {
        "", "+", "()--", "   ", "+()--" -> {
            // For example, "+7 (777) 123-45-67" leaves "+()--", which is accepted; stripping the
            // symbols gives "77771234567", which has 11 characters and starts with 77. A number
            // starting 79 or with 12 digits returns "".
            val normalizedPhone = PHONE_SYMBOLS_PATTERN.replace(contact, "")
            if (normalizedPhone.length == 11) {
                val formattedContact = normalizedPhone.substring(0, 2)
                if (formattedContact == "87" || formattedContact == "77") {
                    return PaymentFormatter.formatPhone(normalizedPhone, CountryCode.KZT)
                } else {
                    ""
                }
            } else {
                ""
            }
        }

        else -> ""
    }
}

/**
 * Returns an empty list when both queries yield nothing. Contacts with no accepted number, and
 * numbers whose contact is absent from the first query, are left out.
 */
fun ContentResolver.readContacts(): ArrayList<ContactModel> {
    val phones = ArrayList<ContactModel>()
    // mutableMapOf keeps insertion order, so the output follows the ascending display-name sort of
    // the first query.
    val contactsMap = mutableMapOf<String, HashMap<String, String>>()
    val phoneNumbersMap = HashMap<String, MutableList<String>>()

    val projection = arrayOf(
        ContactsContract.Contacts._ID,
        ContactsContract.Contacts.DISPLAY_NAME,
    )
    // The bare column name as the selection keeps rows where HAS_PHONE_NUMBER is non-zero.
    val selection: String = ContactsContract.Contacts.HAS_PHONE_NUMBER
    val cursorContact = query(
        ContactsContract.Contacts.CONTENT_URI,
        projection,
        selection,
        null,
        ContactsContract.Contacts.DISPLAY_NAME + " ASC"
    )

    cursorContact?.apply {
        while (moveToNext()) {
            val idIndex = getColumnIndex(ContactsContract.Contacts._ID)
            val nameIndex = getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            // Rows missing either column are skipped, and a null name is stored as "".
            if (nameIndex != -1 && idIndex != -1) {
                val id = getString(idIndex)
                val name = getString(nameIndex) ?: ""
                val contactUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI, id.toLong()
                )
                // The photo URI is built for every contact without checking that a photo exists.
                val displayPhotoUri = Uri.withAppendedPath(
                    contactUri,
                    ContactsContract.Contacts.Photo.DISPLAY_PHOTO
                )

                contactsMap[id] = HashMap<String, String>().apply {
                    set("displayName", name)
                    set("displayPhotoUri", displayPhotoUri.toString())
                }
            }
        }
        close()
    }

    // The second pass reads all phone rows with all columns, unsorted, and links them to contacts
    // only through CONTACT_ID.
    query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
        null,
        null,
        null,
        null
    )?.apply {
        while (moveToNext()) {
            var phoneNumber: String? = null
            var id: String? = null
            val idIndex = getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val indexPhone = getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            if (idIndex != -1) {
                id = getString(idIndex)
            }

            if (indexPhone != -1) {
                phoneNumber = getString(indexPhone)
            }

            if (phoneNumber != null) {
                phoneNumber = normalizePhone(phoneNumber)
                // Rejected numbers come back as "" and are dropped. Raw spellings that normalize
                // to the same text are stored only once per contact.
                if (!phoneNumber.isBlank() && id != null) {
                    if (phoneNumbersMap.containsKey(id)) {
                        val phones =
                            if (phoneNumbersMap[id] != null) phoneNumbersMap[id]
                            else mutableListOf()
                        if (!phones!!.contains(phoneNumber)) phones.add(phoneNumber)
                        phoneNumbersMap[id] = phones
                    } else {
                        phoneNumbersMap[id] = mutableListOf(phoneNumber)
                    }
                }
            }
        }

        close()
    }

    // Each contact gets one model per kept number, repeating its name and photo URI.
    contactsMap.keys.forEach {
        if (phoneNumbersMap.containsKey(it)) {
            phoneNumbersMap[it]!!.let { number ->
                for (i in number.indices) {
                    val model = ContactModel()
                    model.name = contactsMap[it]!!["displayName"].toString()
                    model.imageUrl = contactsMap[it]!!["displayPhotoUri"].toString()
                    val phone = number[i]
                    // phoneDigits is the formatted number with every non-digit removed, while
                    // phone keeps the formatted text.
                    val digits = NON_DIGIT_PATTERN.replace(phone, "")
                    model.phone = phone
                    model.phoneDigits = digits
                    phones.add(model)
                }
            }
        }
    }

    return phones
}
