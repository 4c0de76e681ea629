/*
 * Small-icons label data tagged LABEL_SMALL_ICONS.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

internal data class LabelSmallIconsUi(
    val title: String?,
    val icons: List<String>,
) : UiComponent {

    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.LABEL_SMALL_ICONS
}
