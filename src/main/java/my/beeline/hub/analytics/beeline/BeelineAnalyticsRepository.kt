/*
 * Declares the operations behind the app's own analytics: storing events locally, reading and
 * deleting them, uploading them per account and sub-account, and refreshing an auth token.
 */
package my.beeline.hub.analytics.beeline

import my.beeline.hub.analytics.beeline.models.AnalyticEvent
import my.beeline.hub.analytics.beeline.models.EventEntity
import my.beeline.hub.data.models.auth.AuthResponse

interface BeelineAnalyticsRepository {
    suspend fun setEventReport(eventName: String, payload: Map<String, Any?>)
    suspend fun getEventList(): List<EventEntity>
    suspend fun sendEvents(analyticEvent: AnalyticEvent, account: String, subAccount: String)
    suspend fun deleteEvents(eventList: List<EventEntity>)
    suspend fun sendUserData()
    suspend fun refreshToken(token: String, account: String): AuthResponse
}
