/*
 * Forwards story analytics JSON to CoroutinesAPI, reading the phone number and sub-account from
 * Preferences at each call, so the values current at send time are used. Preferences is injected
 * lazily through Koin rather than passed to the constructor.
 */
package my.beeline.hub.data.repository.core.data

import com.google.gson.JsonObject
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.data.preferences.Preferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Sends the stories analytics that the story screen collects for the signed-in account.
 */
class DataCollectionRepository(private val api: CoroutinesAPI) : KoinComponent {

    private val preferences: Preferences by inject()

    suspend fun reportStoryAction(data: JsonObject) =
        api.storiesActionDataCollect(preferences.phoneNumber, preferences.subAccount, data)

    suspend fun reportStorySeen(data: JsonObject) =
        api.storiesReadDataCollect(preferences.phoneNumber, preferences.subAccount, data)
}
