package app.contact.usecase

import app.contact.data.KazContactsRepository
import app.contacts.LocalBeelineContact
import app.phone.anonymiseForDemo

class ContactMapper(
    private val repository: KazContactsRepository
) {
    suspend fun loadContacts(): List<LocalBeelineContact> {
        return repository.provide().map {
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
