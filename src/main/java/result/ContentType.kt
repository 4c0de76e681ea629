package result

/**
 * Where a track was loaded from; each track source tags its tracks with its own kind (see
 * app.model2.ContentMetadata, the track's extraState).
 */
enum class ContentType {
    Album,
    Artist,
    Cached,
    Chart,
    Genre,
    Playlist,
    Recommendations,
    Search,
}
