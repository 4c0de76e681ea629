/*
 * Top-level sample Playlist with 13 melodies that keeps the default link; Java callers reach it as
 * a static member of class PlaylistKt.
 */
@file:JvmName("PlaylistKt")

package my.beeline.hub.coredata.models.showcase.ui.hitter

val testPlaylist = Playlist(
    id = "12",
    title = "Хип-хоп-хит",
    imageUrl = "Хип-хоп-хит",
    melodiesCount = 13
)
