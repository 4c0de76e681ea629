/*
 * A command that opens the given screen and expects a result back, tied to requestCode.
 */
package my.beeline.hub.navigation

data class ForwardForResult(val screen: Screen, val requestCode: Int) : Command
