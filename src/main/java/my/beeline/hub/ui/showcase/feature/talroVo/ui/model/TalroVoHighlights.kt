/*
 * Pairs a section header with the highlight items listed under it.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

import my.beeline.hub.coredata.models.showcase.ui.LayoutHeader

data class TalroVoHighlights(
    val header: LayoutHeader,
    val highlights: List<Highlight>,
)
