package showcase.favorites

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader
import my.beeline.hub.ui.showcase.feature.elroVex.domain.model.TopAction

/**
 * The top-actions block as the favorites screens load it: the block header and its actions, in
 * the order the server sent them.
 */
data class TopActionsLayout(
    val header: LayoutHeader,
    val items: List<TopAction>,
)
