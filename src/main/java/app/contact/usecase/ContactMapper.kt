package app.contact.usecase

import app.contacts.LocalBeelineContact
import app.phone.anonymiseForDemo
import my.beeline.hub.contacts.data.LocalContactRepository

class ContactMapper(
    private val repository: LocalContactRepository
) {
    suspend fun loadContacts(): List<LocalBeelineContact> {
        return repository.getContact().map {
            // Splits at the first space: the first word is the name, the rest is the surname.
            val firstnameLastname = it.name.split(" ", limit = 2)
            LocalBeelineContact(
                name = firstnameLastname.firstOrNull() ?: "",
                surname = firstnameLastname.getOrNull(1) ?: "",
                phoneNumber = it.phone.anonymiseForDemo()
            )
        }
    }
}
