/*
 * Reads subscription info from a bundled asset on the IO dispatcher, because opening and reading
 * the file blocks, then decodes it with a Moshi instance built anew on each call.
 */
package my.beeline.hub.feature.subscription.data

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionRepository(private val appContext: Context) {

    suspend fun loadInfo(): SubscriptionInfoResponse? = withContext(Dispatchers.IO) {
        val jsonString = appContext.assets.open("subscription_mock.json").bufferedReader().use { it.readText() }

        val moshi = Moshi.Builder()
            .add(ServerSectionComponentFactory().build())
            .addLast(KotlinJsonAdapterFactory())
            .build()

        val adapter = moshi.adapter(SubscriptionInfoResponse::class.java)

        // Malformed JSON or a missing asset throws rather than returning null.
        return@withContext adapter.fromJson(jsonString)
    }
}
