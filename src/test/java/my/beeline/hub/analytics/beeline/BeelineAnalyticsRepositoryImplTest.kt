/*
 * Round-trips one analytics event through BeelineAnalyticsRepositoryImpl on the app's Room
 * database: it stores the event, reads it back with its attributes, deletes it, and reads an empty
 * list.
 */
package my.beeline.hub.analytics.beeline

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import my.beeline.hub.analytics.beeline.di.provideAnalyticsAPIService
import my.beeline.hub.analytics.beeline.di.provideEventDao
import my.beeline.hub.analytics.beeline.di.provideEventRoomDatabase
import my.beeline.hub.analytics.beeline.models.Attributes
import my.beeline.hub.data.notifications.NotificationSystemService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class BeelineAnalyticsRepositoryImplTest {

    @Test
    // Room refuses the main thread; the app calls the repository from background coroutines.
    fun storedEventIsReadBackWithItsAttributesAndDeleted() = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val database = provideEventRoomDatabase(app)
        val repository = BeelineAnalyticsRepositoryImpl(
            provideEventDao(database),
            provideAnalyticsAPIService(Retrofit.Builder().baseUrl("http://localhost/").build()),
            NotificationSystemService(app),
        )
        repository.setEventReport("open_screen", mapOf("screen" to "main"))
        val events = repository.getEventList()
        assertEquals(listOf("open_screen"), events.map { it.name })
        // The single map entry "screen" to "main" comes back as one Attributes holding that key
        // and value.
        assertEquals(listOf(Attributes("screen", "main")), events[0].attributes)
        repository.deleteEvents(events)
        assertEquals(0, repository.getEventList().size)
        // Closing the database releases it so it does not carry into the next Robolectric test.
        database.close()
    }
}
