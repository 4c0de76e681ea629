/*
 * One page of playlists together with its paging counters and first/last flags.
 */
package kz.brivarix.hitter_domain.entities

data class LikedPlaylists(

    val content: List<Playlist>,
    val count: Int,
    val elements: Int,
    val first: Boolean,
    val last: Boolean,
    val page: Int,
    val pages: Int,
    val size: Int
)
