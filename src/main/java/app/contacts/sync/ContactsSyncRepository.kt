/*
 * Sends a contact payload to the messenger API and, on success, merges the returned live contacts
 * with the device contacts through MessengerContactsMapper, putting Beeline users first. Any
 * result that is not ApiSuccess becomes the single Error object, so callers get no failure detail.
 */
package app.contacts.sync

import my.beeline.hub.core.common.ApiSuccess
import localization.Translator
import my.beeline.hub.feature.messenger.data.MessengerApi
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.data.model.MessengerContactsMapper

class ContactsSyncRepository(val api: MessengerApi, val dispatcher: Translator) {

    sealed interface ContactsSyncResult {
        data class Success(val result: List<MessengerBeelineContact>) :
            ContactsSyncResult

        data object Error : ContactsSyncResult
    }

    suspend fun syncContacts(
        payload: ContactPayload, localContacts: List<KazContactModel>
    ): ContactsSyncResult {

        return when (val syncResult = api.syncContacts(payload)) {
            is ApiSuccess -> {

                // The live contacts sit two data levels down in the success body.
                val beelineContacts = syncResult.data.data.liveContacts
                // sortedByDescending on a Boolean puts true first, and because it is a stable sort
                // the mapper's order is kept within each group.
                val mappedContacts = MessengerContactsMapper.mapContactMessenger(
                    localContacts, beelineContacts, dispatcher
                )
                // Beeline users first, as MessengerGetContactsUseCase sorts the same merge.
                ContactsSyncResult.Success(
                    mappedContacts.sortedByDescending { it.isBeelineUser }
                )
            }

            else -> {
                ContactsSyncResult.Error
            }
        }
    }
}
