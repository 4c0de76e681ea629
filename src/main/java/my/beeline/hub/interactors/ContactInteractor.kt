/*
 * Builds a flat list of contact entries by joining the contacts from one repository with a phone
 * map, keyed by contact id, from the other. It produces one ContactModel for each phone number of
 * each contact.
 */
package my.beeline.hub.interactors

import android.Manifest
import androidx.annotation.RequiresPermission
import my.beeline.hub.data.models.beeline_pay.ContactModel
import my.beeline.hub.data.repository.core.contact.ContactPhoneRepository
import my.beeline.hub.data.repository.core.contact.ContactRepository
import my.beeline.hub.utils.regexOnlyDigits

class ContactInteractor(
    private val contactRepository: ContactRepository,
    private val phoneRepository: ContactPhoneRepository
) {

    /**
     * Callers must hold READ_CONTACTS. Both repositories are queried once, one after the other,
     * before the join runs.
     */
    @RequiresPermission(Manifest.permission.READ_CONTACTS)
    suspend fun getContacts(): List<ContactModel> {
        val models = mutableListOf<ContactModel>()
        val users = contactRepository.getContacts()
        val phones = phoneRepository.getPhoneMap()

        users.forEach { user ->
            val ph = phones[user.id] ?: return@forEach
            if (ph.isNotEmpty()) {
                // The fourth field is the phone string with every match of regexOnlyDigits
                // removed. The unchanged string is kept as the second field.
                ph.forEach { phone ->
                    models.add(
                        ContactModel(
                            user.displayName,
                            phone,
                            user.displayPhotoUri,
                            phone.replace(regexOnlyDigits, "")
                        )
                    )
                }
            }
        }
        return models
    }
}
