/*
 * A sealed Screen subtype; its subclasses must share its module and package.
 */
package my.beeline.hub.navigation

sealed class BeeScreen: Screen()
