/*
 * Sends the device contacts payload to the messenger backend, merges the returned live contacts
 * with the local contact list and orders the merged list for display.
 */
package my.beeline.hub.feature.messenger.ui.contacts.domain

import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.messenger.data.MessengerRepository
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.MessengerBeelineContact
import my.beeline.hub.feature.messenger.data.model.MessengerContactsMapper
import my.beeline.hub.localization.LocalizationManager

class MessengerGetContactsUseCase(
    private val repository: MessengerRepository,
    private val localizationManager: LocalizationManager
) {

    suspend fun execute(
        contactPayload: ContactPayload,
        localContacts: List<KazContactModel>
    ): Result {
        // Any response other than ApiSuccess, whatever its kind, falls to the else branch and
        // becomes Result.Error.
        return when (
            val messengerContactsApiResponse = repository.syncContacts(
                body = contactPayload
            )
        ) {
            is ApiSuccess -> {
                // The contacts sit two levels down, in the response wrapper's data and then the
                // payload's own data field.
                val messengerContacts = messengerContactsApiResponse.data.data.liveContacts

                // Sorting by a Boolean in descending order puts true first, and the sort is
                // stable, so [A no, B yes, C no] becomes [B, A, C].
                Result.Success(
                    MessengerContactsMapper.mapContactMessenger(
                        local = localContacts,
                        messengerContacts = messengerContacts,
                        localizationManager = localizationManager
                    ).sortedByDescending { it.isBeelineUser }
                )
            }

            else -> {
                Result.Error
            }
        }
    }

    sealed interface Result {
        data class Success(val result: List<MessengerBeelineContact>) : Result

        data object Error : Result
    }
}
