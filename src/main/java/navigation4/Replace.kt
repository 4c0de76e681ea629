/*
 * Command that opens a screen in place of the current one.
 */
package navigation4

data class Replace(val screen: Screen) : NavigationCommand
