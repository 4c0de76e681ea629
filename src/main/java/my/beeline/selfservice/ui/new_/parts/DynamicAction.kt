/*
 * Holds an action type together with a URL.
 */
package my.beeline.selfservice.ui.new.parts

class DynamicAction(
    val actionType: ActionType,
    val url: String,
)
