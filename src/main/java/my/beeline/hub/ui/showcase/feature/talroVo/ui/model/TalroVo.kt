/*
 * Bundles layout info with a list of events and a highlights holder.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

data class TalroVo(
    val layoutInfo: SportLayoutInfo,
    val talroVoEvent: List<TalroVoEvent>,
    val talroVoHighlights: TalroVoHighlights,
) {
    /**
     * True when either list has items; zero events and zero highlights give false.
     */
    fun showTalroVoWidget(): Boolean =
        talroVoEvent.isNotEmpty() || talroVoHighlights.highlights.isNotEmpty()
}
