package my.beeline.hub.showcase.models.sportRails

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * Fields are nullable; eventTime stays a raw string, so any parsing happens elsewhere.
 */
data class Event(
    @FieldAlias("eventTime")
    val eventTime: String?,
    @FieldAlias("url")
    val url: String?,
    @FieldAlias("teams")
    val teams: List<Team>?
)
