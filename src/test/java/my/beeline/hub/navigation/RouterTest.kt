/*
 * Commands sent to a Router before any navigator is attached are held in its command buffer and
 * replayed on attach, in order and only once; later commands go straight to the navigator.
 */
package my.beeline.hub.navigation

import org.junit.Assert.assertEquals
import org.junit.Test

class RouterTest {
    private val first = Screen()
    private val second = Screen()

    @Test
    fun commandsIssuedBeforeANavigatorAttachesAreReplayedInOrderOnce() {
        val router = Router()
        router.newRootChain(first, second, showOnlyTopScreenView = false)
        router.exit()

        val applied = mutableListOf<Command>()
        router.commandBuffer.setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                applied += commands
            }
        })
        // The three commands newRootChain produced come first, in the order they were issued.
        assertEquals(listOf(BackTo(null), Replace(first), Forward(second, false)), applied.take(3))
        // A fourth command, from exit, follows them.
        assertEquals(4, applied.size)

        router.navigateTo(second)
        // A size of 5 shows the buffered four were not replayed again when navigateTo ran.
        assertEquals(Forward(second), applied.last())
        assertEquals(5, applied.size)
    }
}
