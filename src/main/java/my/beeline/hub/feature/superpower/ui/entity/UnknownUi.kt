/*
 * A single shared component that only carries the UNKNOWN section type.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

object UnknownUi : UiComponent {
    override val type: ServerSectionComponentType
        get() = ServerSectionComponentType.UNKNOWN
}
