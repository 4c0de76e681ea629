/*
 * Fetches the number purchase process status and turns it into a Resource. It returns success with
 * an Optional MessageScreen when a.b() is true. Otherwise it returns an error carrying c's string.
 */
package selfservice.data

import com.google.gson.Gson
import my.beeline.hub.data.models.custom.Resource
import my.beeline.hub.data.models.selfservice.MessageScreen
import my.beeline.selfservice.entity.Optional
import selfservice.welrenor.ProcessStatusApi

class SelfServiceMessageRepository(
    val api: ProcessStatusApi,
    val gson: Gson
) : SelfServiceApi {
    override suspend fun getMessageScreen(): Resource<Optional<MessageScreen>> {
        val response = api.numberPurchaseProcessStatus()
        // b is parsed before the check on a.b(), so its content is run through Gson on the error
        // path too, even though the parsed result is then discarded.
        val messageScreen = gson.fromJson(response.b?.string(), MessageScreen::class.java)
        return if (response.a.b()) {
            Resource.success(Optional(messageScreen))
        } else {
            Resource.error(response.c?.string(), null, null)
        }
    }
}
