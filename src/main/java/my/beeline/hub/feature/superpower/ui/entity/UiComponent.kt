/*
 * Sealed base, so every UI component exposes its server section type.
 */
package my.beeline.hub.feature.superpower.ui.entity

import my.beeline.hub.feature.superpower.data.dto.section.ServerSectionComponentType

sealed interface UiComponent {
    val type: ServerSectionComponentType
}
