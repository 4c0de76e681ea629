package my.beeline.hub.data.repository.core.contact

/**
 * Phone numbers of the device's contacts, keyed by contact id (the id ContactRepository gives each
 * Contact); a contact without numbers has no entry.
 */
interface ContactPhoneRepository {
    suspend fun getPhoneMap(): Map<String, List<String>>
}
