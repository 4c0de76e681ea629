/*
 * Holds a subscription info payload, a title and a list of sections, which Moshi reads through a
 * generated adapter.
 */
package my.beeline.hub.feature.subscription.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import provider2.TypeProvider

@JsonClass(generateAdapter = true)
@Keep
data class SubscriptionInfoResponse(
    @Json(name = "title")
    val title: String,
    @Json(name = "sections")
    val sections: List<TypeProvider>,
)
