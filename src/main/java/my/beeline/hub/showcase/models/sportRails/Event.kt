package my.beeline.hub.showcase.models.sportRails

import app.annotations2.FieldAlias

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
