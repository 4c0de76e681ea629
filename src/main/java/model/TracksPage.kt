package model

import kz.brivarix.hitter_domain.entities.Track

/**
 * One page of tracks as the track sources hand it on: the tracks and the paging fields of the
 * server's answer (total count, elements on this page, first/last flags, page index, page count,
 * page size).
 */
data class TracksPage(
    val tracks: List<Track>,
    val count: Int,
    val elements: Int,
    val first: Boolean,
    val last: Boolean,
    val page: Int,
    val pages: Int,
    val size: Int,
)
