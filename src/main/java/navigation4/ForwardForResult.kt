/*
 * Command that starts a screen's activity, expecting a result under requestCode.
 */
package navigation4

data class ForwardForResult(
    val screen: Screen,
    val requestCode: Int
) : NavigationCommand
