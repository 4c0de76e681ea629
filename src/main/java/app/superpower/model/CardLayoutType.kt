/*
 * Enumerates the kinds of card layout, from image headers and showcases to labels, plus UNKNOWN.
 */
package app.superpower.model

enum class CardLayoutType {
    IMAGE_HEADER,
    DESCRIPTION_SECTION,
    LIST_ICON_TEXT_VERTICAL,
    ACCORDEON_SECTION,
    HEADER,
    LABEL_ICON_LEFT,
    SHOWCASE_SQUARE,
    LABEL_SMALL_ICONS,
    SHOWCASE_VERTICAL,
    LABEL_BIG_PICTURE,
    TITLE_SQUARES,
    UNKNOWN
}
