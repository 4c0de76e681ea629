/*
 * Runs PendingUploader.sendPending against two in-memory fakes: an EventDao holding a given number
 * of events and an AnalyticsApi that records each sent batch with its "account/subAccount" pair,
 * or throws. The real PreferencesImpl supplies the account and sub-account. The tests check that
 * events go out in batches of 100 and are deleted once sent, and that a failed send leaves the
 * queue untouched and reports Failure.
 */
package sync.upload

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import my.beeline.hub.analytics.beeline.api.AnalyticsApi
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.analytics.beeline.models.AnalyticEvent
import my.beeline.hub.analytics.beeline.models.EventEntity
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.RefreshRequestBody
import my.beeline.hub.data.preferences.PreferencesImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PendingUploaderTest {
    private val preferences = PreferencesImpl(ApplicationProvider.getApplicationContext<Application>(), Gson())
        .apply { phoneNumber = "7001234567"; subAccount = "sub" }

    private class Queue(count: Int) : EventDao {
        /**
         * Each event's first field is its index, so all events differ and removeAll deletes
         * exactly the ones that were sent.
         */
        val stored = MutableList(count) { EventEntity("$it", "open", "t", null) }
        /**
         * At most 100 per read. With 150 stored, the reads return 100, then the remaining 50, then
         * none.
         */
        override fun getEventData() = stored.take(100)
        override fun deleteEventEntity(item: List<EventEntity>) { stored.removeAll(item) }
        override fun addEventData(eventEntity: EventEntity) { stored += eventEntity }
    }

    private class Api(val fail: Boolean) : AnalyticsApi {
        val sent = mutableListOf<Pair<AnalyticEvent, String>>()
        /**
         * Token refresh is outside these tests. Calling it fails with "not used".
         */
        override suspend fun refreshToken(isNotificationEnabled: Boolean, refreshToken: RefreshRequestBody): AuthResponse =
            error("not used")
        override suspend fun sendEvents(event: AnalyticEvent, account: String, subAccount: String) {
            // Throws before recording, so a failing API records no batches.
            if (fail) throw java.io.IOException("offline")
            sent += event to "$account/$subAccount"
        }
    }

    @Test
    fun storedEventsAreSentInBatchesUnderTheAccountAndDeletedAfterwards() = runBlocking {
        val queue = Queue(150)
        val api = Api(fail = false)
        // The lambda supplies the device id, which comes back as the sent event's id.
        val result = PendingUploader(queue, api, preferences) { "device" }.sendPending()

        assertEquals(PendingUploader.UploadResult.Success, result)
        // 150 events go out as a batch of 100 and then a batch of 50.
        assertEquals(listOf(100, 50), api.sent.map { it.first.events.size })
        assertEquals("7001234567/sub", api.sent.first().second)
        assertEquals("device", api.sent.first().first.id)
        assertEquals(0, queue.stored.size)
    }

    @Test
    fun aFailedSendReportsFailureAndKeepsTheEventsQueued() = runBlocking {
        val queue = Queue(3)
        val result = PendingUploader(queue, Api(fail = true), preferences) { "device" }.sendPending()

        assertEquals(PendingUploader.UploadResult.Failure, result)
        // All 3 events are still stored after the failure.
        assertEquals(3, queue.stored.size)
    }
}
