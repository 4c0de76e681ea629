/*
 * Builds a flat list with one entry per phone number by joining contacts to a phone map keyed by
 * contact id. Contacts with a null or empty phone list are skipped. Each entry keeps the original
 * phone text plus a copy with every regexOnlyDigits match replaced by an empty string.
 */
package app.services

import my.beeline.hub.utils.regexOnlyDigits
import my.beeline.hub.data.models.velviVia.ContactModel
import my.beeline.hub.data.repository.core.contact.ContactPhoneRepository
import my.beeline.hub.data.repository.core.contact.ContactRepository

class ContactModelLoader(
    private val contactRepository: ContactRepository,
    private val contactPhoneRepository: ContactPhoneRepository,
) {
    suspend fun loadContactsWithPhones(): ArrayList<ContactModel> {
        val result = ArrayList<ContactModel>()
        val contacts = contactRepository.getContacts()
        val phoneMap = contactPhoneRepository.getPhoneMap()
        for (contact in contacts) {
            val phones = phoneMap[contact.id]
            if (phones.isNullOrEmpty()) continue
            // A contact with two numbers yields two entries sharing the same name and photo, in
            // the map's list order.
            for (phone in phones) {
                result.add(
                    ContactModel(
                        contact.displayName,
                        phone,
                        contact.displayPhotoUri,
                        regexOnlyDigits.replace(phone, ""),
                    )
                )
            }
        }
        return result
    }
}
