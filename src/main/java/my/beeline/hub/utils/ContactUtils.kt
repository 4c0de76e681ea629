/*
 * Builds a list of contacts with Kazakh-format phone numbers from the device contacts provider.
 * getReadContacts runs two queries: the first collects each contact's name and photo URI keyed by
 * contact id, and the second reads every phone row and normalizes it through
 * filterToKazPhoneFormat, which uses isValidPhoneSymbols to accept only certain separator layouts.
 * Rows that fail normalization are dropped. The results are then joined by contact id into one
 * ContactModel per contact and distinct phone.
 */
package my.beeline.hub.utils

import android.Manifest
import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.ContactsContract
import androidx.annotation.RequiresPermission
import my.beeline.hub.data.models.beeline_pay.ContactModel

/**
 * Matches any single digit; replacing it with empty leaves only the separators of a phone string.
 */
val regexNoDigits = "\\d".toRegex()
val regexNoSpace = "\\s".toRegex()
val regexWithSymbols = "[-+( )]".toRegex()
/**
 * Matches any non-digit; replacing it with empty keeps only the digits.
 */
val regexOnlyDigits = "[\\D]".toRegex()

/**
 * Returns the KZT-masked phone, or an empty string on null, under 11 chars, unaccepted separators,
 * a digit count other than 11, or a prefix other than 87/77. Example: "+7 (701) 123-45-67" leaves
 * "+()--" after digit and whitespace removal, which is accepted, then strips to "77011234567", 11
 * digits starting "77", so it is masked.
 */
fun filterToKazPhoneFormat(inputPhone: String?): String {
    var phone = ""
    if (inputPhone != null && inputPhone.length >= 11) {
        var noDigits = regexNoDigits.replace(inputPhone, "")
        noDigits = regexNoSpace.replace(noDigits, "")
        if (isValidPhoneSymbols(noDigits)) {
            val onlyDigits = regexWithSymbols.replace(inputPhone, "")
            if (onlyDigits.length == 11) {
                val firstSeveralDigits = onlyDigits.substring(0, 2)
                if (firstSeveralDigits == "87" || firstSeveralDigits == "77") {
                    phone =
                        EditTextUtils.getPhoneMaskedByCountry(onlyDigits, CountryCode.KZT)
                }
            }
        }
    }
    return phone
}

/**
 * Callers must hold READ_CONTACTS before calling.
 */
@RequiresPermission(Manifest.permission.READ_CONTACTS)
fun getReadContacts(cr: ContentResolver): ArrayList<ContactModel> {
    val list: ArrayList<ContactModel> = arrayListOf()
    val readContacts: MutableMap<String, HashMap<String, String>> =
        LinkedHashMap<String, HashMap<String, String>>()
    val contactPhoneMap = HashMap<String, ArrayList<String>>()

    // The selection is the HAS_PHONE_NUMBER column itself, so only contacts flagged as having a
    // phone are returned, sorted by name; the LinkedHashMap keeps that order for the output.
    var cursor = cr.query(
        ContactsContract.Contacts.CONTENT_URI,
        arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
        ContactsContract.Contacts.HAS_PHONE_NUMBER, null,
        "${ContactsContract.Contacts.DISPLAY_NAME} ASC"
    )
    cursor?.apply {
        while (moveToNext()) {
            val idIndex: Int = getColumnIndex(ContactsContract.Contacts._ID)
            val displayNameIndex: Int =
                getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
            if (displayNameIndex != -1 && idIndex != -1) {
                val id = getString(idIndex)
                val name = getString(displayNameIndex) ?: ""
                // The URI points at the contact's display-photo subpath and is stored as a string.
                val photoUri = Uri.withAppendedPath(
                    ContentUris.withAppendedId(
                        ContactsContract.Contacts.CONTENT_URI,
                        id.toLong()
                    ),
                    ContactsContract.Contacts.Photo.DISPLAY_PHOTO
                )

                val contactInfo = HashMap<String, String>()
                contactInfo["displayName"] = name
                contactInfo["displayPhotoUri"] = photoUri.toString()

                readContacts[id] = contactInfo
            }
        }
        close()
    }

    // Reads all phone data rows, across every contact, with the full column set.
    cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null)
    cursor?.apply {
        var phoneNumber: String? = null
        var contactId: String? = null
        while (moveToNext()) {
            val phoneIdIndex = getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val phoneIndex =
                getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1)
            if (phoneIdIndex != -1) contactId = getString(phoneIdIndex)
            if (phoneIndex != -1) phoneNumber = getString(phoneIndex)
            if (phoneNumber != null) {
                // A blank result means the number was rejected, so the row is skipped.
                phoneNumber = filterToKazPhoneFormat(phoneNumber)
                if (!phoneNumber.isBlank() && contactId != null) {
                    if (contactPhoneMap.containsKey(contactId)) {
                        val phoneNumbers =
                            (if (contactPhoneMap[contactId] != null) contactPhoneMap[contactId] else arrayListOf())
                                ?: arrayListOf()
                        // Skips a number already stored for this contact, so two rows that
                        // normalize to the same masked number yield one entry.
                        if (!phoneNumbers.contains(phoneNumber)) phoneNumbers.add(phoneNumber)
                        contactPhoneMap[contactId] = phoneNumbers
                    } else {
                        val phoneNumbers = ArrayList<String>()
                        phoneNumbers.add(phoneNumber)
                        contactPhoneMap[contactId] = phoneNumbers
                    }
                }
            }
        }
        close()
    }
    // Iterating the first query's keys keeps the name order; contacts with no accepted phone are
    // left out, and phone rows whose contact id is absent here are ignored.
    for (key in readContacts.keys) {
        if (contactPhoneMap.containsKey(key)) {
            val phones: ArrayList<String> = contactPhoneMap[key]!!
            for (i in phones.indices) {
                val model = ContactModel()
                model.name = readContacts[key]!!["displayName"].toString()
                model.imageUrl = readContacts[key]!!["displayPhotoUri"].toString()
                val phone = phones[i]
                // phoneDigits keeps only the digits of the masked phone.
                val phoneDigits = regexOnlyDigits.replace(phone, "")
                model.phone = phone
                model.phoneDigits = phoneDigits
                list.add(model)
            }
        }
    }
    return list
}

/**
 * Accepts exactly these separator layouts left after digits and whitespace are removed. For
 * example, "8(701)123-45-67" leaves "()--" and is accepted, while "8.701.1234567" leaves ".." and
 * is rejected; null gives false.
 */
fun isValidPhoneSymbols(noDigits: String?): Boolean {
    return if (noDigits != null) {
        listOf(
            "",
            "+",
            "   ",
            "()--",
            "+()--"
        ).contains(noDigits)
    } else false
}
