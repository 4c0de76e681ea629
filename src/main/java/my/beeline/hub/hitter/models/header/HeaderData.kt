/*
 * Pairs one banner with one playlist for a single header block.
 */
package my.beeline.hub.hitter.models.header

import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist

data class HeaderData(
    val banner: BannersData,
    val playlist: Playlist
)
