/*
 * A navigation command that shows the given screen, with clearContainer true unless the caller
 * turns it off.
 */
package my.beeline.hub.navigation

data class Forward(val screen: Screen, val clearContainer: Boolean = true) : Command
