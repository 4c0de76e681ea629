package analytics9

import com.google.gson.annotations.SerializedName as FieldAlias
import my.beeline.hub.analytics.beeline.models.EventEntity

/**
 * phoneNumber is aliased "ctn" through FieldAlias and may be null.
 */
data class AnalyticEvent (
    @FieldAlias("id") private val id: String,
    @FieldAlias("time") private val time: String,
    @FieldAlias("ctn") private val phoneNumber: String?,
    @FieldAlias("events") private val events: List<EventEntity>
)
