package my.beeline.hub.feature.superpower.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import app.di8.ContentItem

@JsonClass(generateAdapter = true)
@Keep
data class SuperPowerResponse(
    val actionDeeplink: String,
    val sections: List<ContentItem>,
)
