/*
 * Maps each section kind to a lowercase snake_case string held in value.
 */
package app.analytics7

enum class SectionType(val value: String) {
    RADIO_LISTS("radio_lists"),
    SHOWCASE("showcase"),
    NEW_FOR_YOU("new_for_you")
}
