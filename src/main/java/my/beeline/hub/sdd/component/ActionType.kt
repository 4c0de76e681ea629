/*
 * Kinds of action; DEEPLINK is the only constant defined.
 */
package my.beeline.hub.sdd.component

enum class ActionType {
    DEEPLINK
}
