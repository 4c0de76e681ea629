package app.contact.usecase

import app.contacts.LocalBeelineContact
import app.phone.anonymiseForDemo
import my.beeline.hub.contacts.data.LocalContactRepository

class ContactMapper(
    private val repository: LocalContactRepository
) {
    suspend fun loadContacts(): List<LocalBeelineContact> {
        return repository.getContact().map {
            // Splits on single spaces, so a one-word name becomes both name and surname, and
            // middle names are dropped.
            val firstnameLastname = it.name.split(" ")
            LocalBeelineContact(
                name = firstnameLastname.firstOrNull() ?: "",
                surname = firstnameLastname.lastOrNull() ?: "",
                phoneNumber = it.phone.anonymiseForDemo()
            )
        }
    }
}
