/*
 * Pairs an integer action id with optional text for that action.
 */
package my.beeline.hub.data.models.custom

data class ActionEnumText(
    val actionId: Int,
    val actionText: String?
)
