/*
 * Pairs a layout header with the games shown beneath it.
 */
package app.games2

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class Games(
    val header: LayoutHeader,
    val items: List<Game>
)
