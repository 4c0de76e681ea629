package my.beeline.hub.feature.messenger.data

import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.SyncContactResponse

/**
 * The messenger's contact data on the server.
 */
class MessengerRepository(private val api: MessengerApi) {
    /**
     * Sends the added and deleted phone contacts; the server answers with those that use the messenger.
     */
    suspend fun syncContacts(body: ContactPayload): ApiResult<SyncContactResponse> = api.syncContacts(body)
}
