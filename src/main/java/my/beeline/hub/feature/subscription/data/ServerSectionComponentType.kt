/*
 * Section kinds; ServerSectionComponentFactory uses a constant's name as the JSON "type" label.
 */
package my.beeline.hub.feature.subscription.data

internal enum class ServerSectionComponentType {
    IMAGE_HEADER,
    DESCRIPTION_SECTION,
    LIST_ICON_TEXT_VERTICAL,
    ACCORDEON_SECTION,
    UNKNOWN
}
