/*
 * Header display data tagged with the fixed HEADER section type.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

internal data class HeaderUi(
    val imageUrl: String,
    val title: String,
    val actionTitle: String,
) : UiComponent {

    /**
     * Getter only, so equals, hashCode and copy ignore it.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.HEADER
}
