/*
 * Optional context for a play analytics event.
 */
package app.model2

/**
 * Every field defaults to null, so callers pass only the ones they know by name.
 */
data class PlayAnalyticsParams(
    val album: String? = null,
    val artist: String? = null,
    val track: String? = null,
    val compilation: String? = null,
    val playlist: String? = null,
    val  trackId: String? = null,
    val playedFrom: String? = null,
    val additionalParams: Map<String, Any?>? = null
)
