/*
 * Data-class command holding one screen, so equality and hashing follow that screen.
 */
package my.beeline.hub.navigation

data class Replace(val screen: Screen) : Command
