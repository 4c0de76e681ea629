/*
 * Groups Playlist items under a single LayoutHeader, keeping the list in the order given.
 */
package my.beeline.hub.coredata.models.showcase.ui.hitter

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class Playlists(
    val header: LayoutHeader,
    val items: List<Playlist>
)
