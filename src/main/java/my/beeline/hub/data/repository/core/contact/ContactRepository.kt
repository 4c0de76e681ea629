/*
 * Contract for loading the device's contacts as a list.
 */
package my.beeline.hub.data.repository.core.contact

import my.beeline.hub.data.models.contacts.Contact

interface ContactRepository {
    suspend fun getContacts(): List<Contact>
}
