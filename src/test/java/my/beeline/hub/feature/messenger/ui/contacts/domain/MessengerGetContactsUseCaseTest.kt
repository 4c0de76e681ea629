/*
 * Tests MessengerGetContactsUseCase over a real MessengerRepository and a fake MessengerApi. When
 * the sync succeeds and the server reports no messenger users, the result is one contact that is
 * not a Beeline user, named "Ann" from "Ann Lee". The payload sent carries the local phone number.
 * When the sync returns an ApiError, the result is Result.Error.
 */
package my.beeline.hub.feature.messenger.ui.contacts.domain

import kotlinx.coroutines.runBlocking
import my.beeline.hub.contacts.data.KazContactModel
import my.beeline.hub.core.common.ApiError
import my.beeline.hub.core.common.ApiResult
import my.beeline.hub.core.common.ApiSuccess
import my.beeline.hub.feature.messenger.data.MessengerApi
import my.beeline.hub.feature.messenger.data.MessengerRepository
import my.beeline.hub.feature.messenger.data.model.ContactData
import my.beeline.hub.feature.messenger.data.model.ContactPayload
import my.beeline.hub.feature.messenger.data.model.MessengerContactsMapper
import my.beeline.hub.feature.messenger.data.model.SyncContactResponse
import my.beeline.hub.feature.messenger.data.model.registration.RegistrationEncryptedConfig
import my.beeline.hub.feature.messenger.data.model.registration.RegistrationRequest
import my.beeline.hub.localization.EmptyLocalizationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MessengerGetContactsUseCaseTest {
    /**
     * Only syncContacts is expected to be called; it records the body and returns the fixed
     * answer, while the other methods throw via error("unused").
     */
    private class SyncApi(val answer: ApiResult<SyncContactResponse>) : MessengerApi {
        var sent: ContactPayload? = null
        override suspend fun register(request: RegistrationRequest): ApiResult<RegistrationEncryptedConfig> = error("unused")
        override suspend fun getConfig(): ApiResult<RegistrationEncryptedConfig> = error("unused")
        override suspend fun syncContacts(body: ContactPayload): ApiResult<SyncContactResponse> = answer.also { sent = body }
    }

    private val local = listOf(KazContactModel(name = "Ann Lee", phone = "+77010000001"))
    /**
     * The payload is built by the mapper from the same local list that execute receives.
     */
    private val payload = MessengerContactsMapper.mapToSyncContactBody(local)

    @Test
    fun syncedContactsNotOnTheMessengerAreListedAsNonUsersAndAFailedSyncIsAnError() = runBlocking {
        // An empty ContactData list means the server knows none of the synced numbers as messenger
        // users.
        val api = SyncApi(ApiSuccess(SyncContactResponse(200, ContactData(emptyList()), "ok")))
        val useCase = MessengerGetContactsUseCase(MessengerRepository(api), EmptyLocalizationManager())

        // The cast throws if the result is an Error, failing the test.
        val result = useCase.execute(payload, local) as MessengerGetContactsUseCase.Result.Success
        assertEquals(listOf("+77010000001"), api.sent?.addContacts?.map { it.mobileNumber })
        val contact = result.result.single()
        // The expected name is the first word of "Ann Lee".
        assertEquals("Ann", contact.name)
        assertFalse(contact.isBeelineUser)

        val failing = MessengerGetContactsUseCase(MessengerRepository(SyncApi(ApiError(500, "down"))), EmptyLocalizationManager())
        assertTrue(failing.execute(payload, local) is MessengerGetContactsUseCase.Result.Error)
    }
}
