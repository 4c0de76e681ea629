/*
 * Pairs the games section header with its list of entries.
 */
package my.beeline.hub.ui.showcase.feature.games.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class Games(
    val header: LayoutHeader,
    val items: List<Game>,
)
