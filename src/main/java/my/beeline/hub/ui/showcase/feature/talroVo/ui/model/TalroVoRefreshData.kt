/*
 * Holds a required but nullable title, an optional subtitle and an Int icon, both defaulting to
 * null.
 */
package my.beeline.hub.ui.showcase.feature.talroVo.ui.model

data class TalroVoRefreshData(
    val title: String?,
    val subtitle: String? = null,
    val icon: Int? = null
)
