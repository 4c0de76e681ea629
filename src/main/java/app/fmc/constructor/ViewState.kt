/*
 * Lists the display states a view can take, from waiting to unavailable.
 */
package app.fmc.constructor

enum class ViewState {
    WAIT, EDIT, DONE, INFO, UNAVAILABLE,UNAVAILABLE_EXPANDED
}
