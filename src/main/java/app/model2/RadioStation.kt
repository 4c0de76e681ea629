/*
 * A radio station together with its current track.
 */
package app.model2

/**
 * Apart from cover and tags, every field may be null.
 */
data class RadioStation(
    val id: String?,
    val title: String?,
    val description: String?,
    val cover: String,
    val mp3: String?,
    val trackTitle: String?,
    val trackArtist: String?,
    val trackCover: String?,
    val titleColor: Int?,
    val coverColorMask: Int?,
    val tags: List<String>
)
