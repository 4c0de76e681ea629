/*
 * Splits analytics work between a local EventDao and a remote AnalyticsApi. setEventReport stamps
 * each event with a random UUID and a UTC timestamp, turns the payload into Attributes and stores
 * the row. getEventList and deleteEvents read and remove those rows. sendEvents and refreshToken
 * go directly to the API, and refreshToken also sends whether system notifications are enabled.
 */
package my.beeline.hub.analytics.beeline

import my.beeline.hub.analytics.beeline.api.AnalyticsApi
import my.beeline.hub.analytics.beeline.db.EventDao
import my.beeline.hub.analytics.beeline.models.AnalyticEvent
import my.beeline.hub.analytics.beeline.models.EventEntity
import my.beeline.hub.data.models.auth.AuthResponse
import my.beeline.hub.data.models.auth.RefreshRequestBody
import my.beeline.hub.data.notifications.NotificationSystemService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class BeelineAnalyticsRepositoryImpl(
    private val eventDao: EventDao,
    private val analyticsApi: AnalyticsApi,

    private val notificationSystemService: NotificationSystemService,
) : BeelineAnalyticsRepository {
    override suspend fun setEventReport(
        eventName: String,
        payload: Map<String, Any?>
    ) {
        // The pattern gives a timestamp with milliseconds and a literal Z suffix.
        val format = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            Locale.getDefault()
        )
        // The literal Z in the pattern marks the time as UTC, so the formatter's zone has to be
        // UTC too. Without this line, device local time would be written with a Z label.
        format.timeZone = TimeZone.getTimeZone("UTC")
        val dateString = format.format(Date())
        // The random UUID gives each stored row its own key, so two events with the same name and
        // payload stay separate rows.
        eventDao.addEventData(
            EventEntity(
                UUID.randomUUID().toString(),
                eventName,
                String.format(dateString, Date()),
                payload.toAttributesList()
            )
        )
    }

    override suspend fun getEventList(): List<EventEntity> {
        return eventDao.getEventData()
    }


    override suspend fun refreshToken(token: String, account: String): AuthResponse {
        // The first argument is the current state of system notifications, read on every refresh.
        return analyticsApi.refreshToken(
            notificationSystemService.isEnabled(),
            RefreshRequestBody(
                account,
                token
            )
        )
    }

    override suspend fun sendEvents(analyticEvent: AnalyticEvent, account: String, subAccount: String) {

        analyticsApi.sendEvents(
            analyticEvent,
            account,
            subAccount
        )


    }

    override suspend fun deleteEvents(eventList: List<EventEntity>) {
        eventDao.deleteEventEntity(eventList)
    }

    override suspend fun sendUserData() {

    }

}
