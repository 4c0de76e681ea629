package app.analytics5

import TJ.a_2
import TJ.o_2
import TJ.s_2
import event.AnalyticsEvent

/**
 * Path placeholders account and subAccount are filled from the two string parameters; the event
 * itself is sent as the request body.
 */
interface AnalyticsApi {

    @o_2("api/v1/{account}/accounts/{subAccount}/analytics/events")
    suspend fun sendEvent(
        @a_2 event: AnalyticsEvent,
        @s_2("account") account: String,
        @s_2("subAccount") subAccount: String,
    )
}
