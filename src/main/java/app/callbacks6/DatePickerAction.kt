/*
 * Actions carried in navigation events to open, close or confirm date pickers.
 */
package app.callbacks6

enum class DatePickerAction {
    OPEN,
    OPEN_CALENDAR,
    CLOSE,
    SELECT
}
