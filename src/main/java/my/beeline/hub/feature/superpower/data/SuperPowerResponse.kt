/*
 * Holds a super power screen payload: a deeplink for its action and the server-driven sections to
 * show.
 */
package my.beeline.hub.feature.superpower.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponent

@JsonClass(generateAdapter = true)
@Keep
data class SuperPowerResponse(
    val actionDeeplink: String,
    val sections: List<ServerSectionComponent>,
)
