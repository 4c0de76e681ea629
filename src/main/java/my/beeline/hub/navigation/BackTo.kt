/*
 * Command to return to a screen's back stack entry; a null screen clears everything.
 */
package my.beeline.hub.navigation

data class BackTo(val screen: Screen?) : Command
