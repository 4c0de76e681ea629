package app.contact.usecase

import app.contact.data.KazContactsRepository
import app.contacts.LocalBeelineContact
import app.phone.anonymiseForDemo

class ContactMapper(
    private val repository: KazContactsRepository
) {
    suspend fun loadContacts(): List<LocalBeelineContact> {
        return repository.provide().map {
            // Splits on single spaces, so a one-word name becomes both firstname and lastname, and
            // middle names are dropped.
            val firstnameLastname = it.name.split(" ")
            LocalBeelineContact(
                firstname = firstnameLastname.firstOrNull() ?: "",
                lastname = firstnameLastname.lastOrNull() ?: "",
                number = it.phone.anonymiseForDemo()
            )
        }
    }
}
