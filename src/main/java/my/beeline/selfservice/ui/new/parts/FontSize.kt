/*
 * Five font sizes, ordered from TINY to HUGE. Text uses DEFAULT unless told otherwise.
 */
package my.beeline.selfservice.ui.new.parts

enum class FontSize {
    TINY,
    SMALL,
    DEFAULT,
    BIG,
    HUGE
}
