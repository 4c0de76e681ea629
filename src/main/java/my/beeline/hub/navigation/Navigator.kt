/*
 * Contract for an object that applies a batch of navigation commands, passed as one array.
 */
package my.beeline.hub.navigation

interface Navigator {
    fun applyCommands(commands: Array<out Command>)
}
