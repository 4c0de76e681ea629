/*
 * Retrofit service for the profile photo endpoints and the contact refresh endpoint.
 */
package network.sync

import com.zalderio.flynetwork.model.DefaultResponse
import com.zalderio.flynetwork.model.DeleteRequest
import com.zalderio.flynetwork.model.contactsync.ContactSyncRequest
import com.zalderio.flynetwork.model.contactsync.ContactSyncResponse
import com.zalderio.flynetwork.model.profile.ProfileUploadResponse
import kotlinx.coroutines.Deferred
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

interface Repository {
    @POST("media/")
    fun uploadProfilePhoto(@Body params: RequestBody): Deferred<Response<ProfileUploadResponse>>
    /**
     * Retrofit's DELETE annotation does not allow a body, so the generic HTTP annotation with
     * hasBody = true is needed to send DeleteRequest.
     */
    @HTTP(method = "DELETE",path = "media/", hasBody = true)
    fun deleteProfilePhoto(@Body params: DeleteRequest): Deferred<Response<DefaultResponse>>

    /**
     * The leading slash resolves this path from the host root, unlike the relative "media/" paths
     * above.
     */
    @POST("/api/v1/contacts/refresh")
    suspend fun syncContacts(@Body request: ContactSyncRequest): Response<ContactSyncResponse>
}
