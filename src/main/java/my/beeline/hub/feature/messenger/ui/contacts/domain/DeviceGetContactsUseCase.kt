/*
 * Reads the device's contacts and turns them into a sync payload, returning the payload together
 * with the raw list so a later step can merge server results with local data.
 */
package my.beeline.hub.feature.messenger.ui.contacts.domain

import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.contacts.data.LocalContactRepository
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.MessengerContactsMapper
import timber.log.Timber

class DeviceGetContactsUseCase(
    private val contactRepository: LocalContactRepository
) {

    suspend fun execute(): Result {
        // Any exception from reading or mapping becomes Result.Error, with no cause attached, so
        // callers only see that it failed.
        return try {
            val localContacts = contactRepository.getContact()
            Timber.d("ContactsLog: localContacts: $localContacts")
            val contactPayload = MessengerContactsMapper.mapToSyncContactBody(
                localContactList = localContacts
            )

            Result.Success(
                contactPayload = contactPayload,
                localContacts = localContacts
            )
        } catch (e: Exception) {
            Result.Error
        }
    }

    /**
     * Success keeps both values because the messenger use case needs the payload for the request
     * and the local list for merging.
     */
    sealed interface Result {
        data class Success(
            val contactPayload: ContactPayload,
            val localContacts: List<KazContactModel>
        ) : Result

        data object Error : Result
    }
}
