/*
 * Checks that DataCollectionRepository sends story actions and story views to separate
 * CoroutinesAPI endpoints. Each call passes the phone number, the sub-account and the unchanged
 * payload as its first three arguments. The repository takes Preferences from Koin rather than its
 * constructor, so a module providing real Robolectric preferences is started before the repository
 * is built. tearDown stops Koin so the next test can start its own.
 */
package my.beeline.hub.data.repository.core.data

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import my.beeline.hub.coredata.api.CoroutinesAPI
import my.beeline.hub.data.preferences.Preferences
import my.beeline.hub.data.preferences.PreferencesImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataCollectionRepositoryTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun storyActionsAndViewsGoToTheirEndpointsUnderTheSignedInAccount() = runBlocking {
        val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
        // Phone number and sub-account differ, so the assertions show that each lands in its own
        // argument position.
        preferences.phoneNumber = "7011234567"
        preferences.subAccount = "7017654321"
        startKoin { modules(module { single<Preferences> { preferences } }) }
        val calls = mutableListOf<List<Any?>>()
        // Each call records its method name and first three arguments, and any further argument is
        // ignored.
        val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CoroutinesAPI::class.java)) { _, method, args ->
            Unit.also { calls += listOf(method.name, args[0], args[1], args[2]) }
        } as CoroutinesAPI
        val data = JsonObject().apply { addProperty("storyId", "s1") }
        val repository = DataCollectionRepository(api)

        repository.reportStoryAction(data)
        repository.reportStorySeen(data)

        // The same JsonObject instance is expected in both calls, and the order follows the order
        // of the report calls.
        assertEquals(
            listOf(
                listOf("storiesActionDataCollect", "7011234567", "7017654321", data),
                listOf("storiesReadDataCollect", "7011234567", "7017654321", data),
            ),
            calls,
        )
    }
}
