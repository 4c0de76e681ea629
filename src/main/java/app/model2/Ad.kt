package app.model2

import androidx.annotation.Keep

/**
 * The ad a track carries (`Track.ad`); the track table stores it as Gson JSON in its `ad` column
 * (TrackInsertAdapter, TrackQueryCallable). Fields as the track mappers hand them on.
 */
@Keep
data class Ad(
    val id: String? = null,
    val view: String? = null,
    val title: String? = null,
    val description: String? = null,
    val url: String? = null,
)
