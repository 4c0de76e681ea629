/*
 * Six step states, told apart only by name and declaration order.
 */
package my.beeline.hub.ui.weldetec.constructor.fmc

enum class Step {
    WAIT,
    EDIT,
    DONE,
    INFO,
    UNAVAILABLE,
    UNAVAILABLE_EXPANDED,
}
