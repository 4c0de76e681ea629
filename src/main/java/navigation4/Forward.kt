/*
 * Command that opens a screen, pushing fragments onto the back stack.
 */
package navigation4

data class Forward(val screen: Screen, val clearContainer: Boolean = true) : NavigationCommand
