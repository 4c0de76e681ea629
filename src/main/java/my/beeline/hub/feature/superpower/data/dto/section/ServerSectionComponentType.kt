/*
 * Section kinds whose names serve as the JSON type labels; UNKNOWN marks the fallback object.
 */
package my.beeline.hub.feature.superpower.data.dto.section

enum class ServerSectionComponentType {
    HEADER,
    LABEL_ICON_LEFT,
    SHOWCASE_SQUARE,
    LABEL_SMALL_ICONS,
    SHOWCASE_VERTICAL,
    LABEL_BIG_PICTURE,
    TITLE_SQUARES,
    UNKNOWN,
}
