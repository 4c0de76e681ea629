package app.sport.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

/**
 * The highlights block of a sport rail: its header and the highlights under it.
 */
data class RailItems(
    val header: LayoutHeader,
    val highlights: List<Highlight>,
)
