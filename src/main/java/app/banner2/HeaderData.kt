/*
 * Pairs a banner's content with the playlist it is shown with.
 */
package app.banner2

import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist

data class HeaderData(
    val banner: BannersData,
    val playlist: Playlist
)
