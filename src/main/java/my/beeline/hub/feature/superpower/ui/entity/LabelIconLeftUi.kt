/*
 * Icon-and-text label data tagged LABEL_ICON_LEFT.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

internal data class LabelIconLeftUi(
    val text: String,
    val icon: String,
) : UiComponent {

    /**
     * Every instance reports this same type, whatever its text or icon.
     */
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.LABEL_ICON_LEFT
}
