/*
 * Lists the three results a dialog action can have, including closing the activity.
 */
package app.phone

enum class DialogAction {
    POSITIVE,
    NEGATIVE,
    CLOSE_ACTIVITY;
}
