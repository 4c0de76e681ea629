/*
 * Abstraction that suspends to load the device contacts as a KazContactModel list.
 */
package my.beeline.hub.contacts.data

interface LocalContactRepository {
    suspend fun getContact(): List<KazContactModel>
}
