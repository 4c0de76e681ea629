/*
 * Forwards any number of commands to its own CommandBuffer for execution.
 */
package my.beeline.hub.navigation

open class BaseRouter {

    internal val commandBuffer = CommandBuffer()

    fun executeCommands(vararg commands: Command) {
        commandBuffer.executeCommands(*commands)
    }
}
