/*
 * Four event kinds for a date filter: OPEN, OPEN_CALENDAR, CLOSE and SELECT.
 */
package my.beeline.hub.ui.main.detailz.pager._new

enum class FilterEvents {
    OPEN,
    OPEN_CALENDAR,
    CLOSE,
    SELECT,
}
