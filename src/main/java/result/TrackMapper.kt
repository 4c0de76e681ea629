/*
 * Extension functions that convert between the search-layer models and the domain Track and Ad,
 * and from RadioStation to TrackInfo. MediaItem.toTrack and Track.toTrackDto are near inverses.
 * Both copy the same positional fields, then set extraFlag and translate between mediaRange and
 * extraState after construction. The section name goes through TrackType.of in one direction and
 * through a fixed string table in the other, which throws on names it does not list.
 */
package result

import app.model.search.AdInfo
import app.model.search.MediaItem
import app.model.search.MediaRange
import app.model.search.SearchSection
import app.model.search.TrackInfo
import kz.brivarix.hitter_domain.entities.Track
import model.Ad
import app.model2.ContentMetadata
import app.model2.RadioStation

/**
 * Values bind to TrackInfo parameters only by argument order, so reordering either side can swap
 * same-typed fields without a compile error.
 */
fun RadioStation.toHeaderDto(): TrackInfo {
    return TrackInfo(
        this.stationId,
        this.title,
        this.description,
        this.cover,
        this.mp3,
        this.trackTitle,
        this.trackArtist,
        this.trackCover
    )
}

fun MediaItem.toTrack(): Track {
    // Arguments must follow Track's constructor order. The nested ad is rebuilt as a domain Ad
    // only when present; otherwise null is passed.
    val item = Track(
        id, duration, title, artist, composers, cover, price, streamUrl,
        downloadAttachedToPlaylistId, description, color, premium, lyricists,
        disabled, label, permission, sort, stage, insured,
        ad?.let { ad ->
          Ad(ad.id, ad.view, ad.title, ad.description, ad.url)
        },
        view
    )

    // These two are assigned after construction rather than passed to the constructor.
    item.extraFlag = extraFlag
    // A null mediaRange leaves extraState null. Otherwise the section's value string is resolved
    // through TrackType.of and the other fields are copied unchanged.
    item.extraState = mediaRange?.let {
            ContentMetadata(
                type = TrackType.of(it.section.value),
                primaryIndex = it.primaryIndex,
                secondaryIndex = it.secondaryIndex,
                tertiaryIndex = it.tertiaryIndex,
                contentTypeId = it.contentTypeId,
                isExplicit = it.isExplicit
            )
        }

    return item
}

/**
 * Field-for-field copy of the domain Ad, used by toTrackDto for the nested ad.
 */
fun Ad.toLinkDto(): AdInfo = AdInfo(id, view, title, description, url)

fun Track.toTrackDto(): MediaItem {
    // Mirrors the positional order used in toTrack, with the ad converted through toLinkDto.
    val item = MediaItem(
        this.id,
        this.duration,
        this.title,
        this.artist,
        this.composers,
        this.cover,
        this.price,
        this.streamUrl,
        this.downloadAttachedToPlaylistId,
        this.description,
        this.color,
        this.premium,
        this.lyricists,
        this.disabled,
        this.label,
        this.permission,
        this.sort,
        this.stage,
        this.insured,
        this.ad?.toLinkDto(),
        this.view
    )
    item.extraFlag = this.extraFlag
    // A null extraState gives a null mediaRange, reversing the rule in toTrack.
    item.mediaRange = this.extraState?.let {
        // Exact string match on the type's value. For example, "NewReleaseAlbum" yields
        // SearchSection.NewReleaseAlbum.NEW_RELEASE_ALBUM. Any unlisted string, including a
        // different letter case, throws IllegalArgumentException and aborts the whole conversion.
        val mediaType = when (it.type.value) {
            "InStyle" -> SearchSection.InStyle.IN_STYLE
            "Compilation" -> SearchSection.Compilation.COMPILATION
            "InStyleA" -> SearchSection.InStyleA.IN_STYLE_A
            "InStyleB" -> SearchSection.InStyleB.IN_STYLE_B
            "NewReleaseTrack" -> SearchSection.NewReleaseTrack.NEW_RELEASE_TRACK
            "NewReleaseAlbum" -> SearchSection.NewReleaseAlbum.NEW_RELEASE_ALBUM
            "Album" -> SearchSection.Album.ALBUM
            "Block" -> SearchSection.Block.BLOCK
            "Liked" -> SearchSection.Liked.LIKED
            "InfiniteListening" -> SearchSection.InfiniteListening.INFINITE_LISTENING
            "Popular" -> SearchSection.Popular.POPULAR
            "Discovery" -> SearchSection.Discovery.DISCOVERY
            "Search" -> SearchSection.Search.SEARCH
            "Artist" -> SearchSection.Artist.ARTIST
            "Playlist" -> SearchSection.Playlist.PLAYLIST
            "ByGenre" -> SearchSection.ByGenre.BY_GENRE
            else -> throw IllegalArgumentException("No such track type")
        }
        // Only section is translated; the three index fields, contentTypeId and isExplicit are
        // copied as is.
        MediaRange(
            section = mediaType,
            primaryIndex = it.primaryIndex,
            secondaryIndex = it.secondaryIndex,
            tertiaryIndex = it.tertiaryIndex,
            contentTypeId = it.contentTypeId,
            isExplicit = it.isExplicit
        )
    }
    return item
}
