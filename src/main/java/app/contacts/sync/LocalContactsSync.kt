/*
 * Reads device contacts from a Provider and turns them into a ContactPayload via
 * MessengerContactsMapper. It returns both, so the caller can later merge the server reply with
 * the same local list. Any exception, including a failed cast, yields Error.
 */
package app.contacts.sync

import logging.AppLogger
import app.provider.Provider
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.MessengerContactsMapper

class LocalContactsSync(
    val localContactsSource: Provider
) {

    sealed interface LocalContactsResult {
        data class Success(val contactPayload: ContactPayload, val localContacts: List<KazContactModel>) :
            LocalContactsResult

        data object Error : LocalContactsResult
    }

    suspend fun buildSyncPayload(): LocalContactsResult {

        return try {

            // Only the List part of the cast is checked at runtime, so a result that is not a list
            // throws and is caught below.
            @Suppress("UNCHECKED_CAST")
            val localContacts = localContactsSource.provide() as List<KazContactModel>
            AppLogger.d("ContactsLog: localContacts: $localContacts")
            val contactPayload = MessengerContactsMapper.mapToSyncContactBody(localContacts)
            LocalContactsResult.Success(contactPayload, localContacts)
        } catch (e: Exception) {
            LocalContactsResult.Error
        }
    }
}
