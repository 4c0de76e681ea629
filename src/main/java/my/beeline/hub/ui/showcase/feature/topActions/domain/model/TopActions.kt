/*
 * Holds a showcase block's header together with its ordered top action items.
 */
package my.beeline.hub.ui.showcase.feature.topActions.domain.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

class TopActions(
    val header: LayoutHeader,
    val items: List<TopAction>,
)
