package analytics9

import com.google.gson.annotations.SerializedName
import my.beeline.hub.analytics.beeline.models.EventEntity

/**
 * phoneNumber is aliased "ctn" through SerializedName and may be null.
 */
data class AnalyticEvent (
    @SerializedName("id") private val id: String,
    @SerializedName("time") private val time: String,
    @SerializedName("ctn") private val phoneNumber: String?,
    @SerializedName("events") private val events: List<EventEntity>
)
