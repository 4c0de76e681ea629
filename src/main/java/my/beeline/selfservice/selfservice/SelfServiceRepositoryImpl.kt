/*
 * Fetches purchase status from the API and turns the HTTP response into a Resource, parsing the
 * response body with Gson into a MessageScreen.
 */
package my.beeline.selfservice.selfservice

import com.google.gson.Gson
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Optional
import my.beeline.selfservice.network.SelfServiceApi

class SelfServiceRepositoryImpl(
    private val api: SelfServiceApi,
    private val gson: Gson
) : SelfServiceRepository {

    override suspend fun checkNumberPurchaseStatus(): Resource<Optional<MessageScreen>> {
        val res = api.checkNumberPurchaseStatus()
        val body = res.body()?.string()
        // Parsing runs before the success check; Retrofit's body() is null on a failed response,
        // and Gson returns null for null input, so that parse yields an unused null.
        val screen = gson.fromJson(body, MessageScreen::class.java)

        return if (res.isSuccessful) {
            Resource.success(Optional(screen))
        } else {
            // The error message is the raw error body text, or null when there is none.
            Resource.error(res.errorBody()?.string(), null, null)
        }
    }
}
