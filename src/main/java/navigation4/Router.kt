package navigation4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import my.beeline.hub.utils.Event

/**
 * Commands go to the holder that the visible activity's navigator is bound to; the app shares one.
 */
class Router(val holder: NavigatorHolder = NavigatorHolder()) {

    var route: String? = null
    val showLoginSignupActivityAsFlow: Flow<Event<Boolean>> = emptyFlow()

    fun execute(vararg commands: NavigationCommand) {
        // Posting to the main looper runs commands there in post order, even when execute is
        // called from another thread.
        holder.handler.post {
            // Commands are queued until a navigator is bound
            val navigator = holder.navigator
            if (navigator != null) {
                navigator.executeCommands(commands)
            } else {
                // The batch is stored whole, so it later runs as one executeCommands call.
                holder.pendingCommands.add(commands)
            }
        }
    }

    /**
     * Open new screen
     */
    fun navigateTo(screen: Screen) {
        execute(Forward(screen))
    }

    /**
     * Open the screens in order, each on top of the one before
     */
    fun push(vararg screens: Screen) {
        execute(*screens.map { Forward(it) }.toTypedArray())
    }

    fun navigate(screen: Screen) = navigateTo(screen)

    fun navigateWithCode(screen: Screen, requestCode: Int) = navigateForResult(screen, requestCode)

    fun newRootScreen(screen: Screen) = newRootChainOf(screen)

    fun back() = backToPrevious()

    /**
     * Open new screen and wait result
     * The result will be received in [Activity.onActivityResult]
     */
    fun navigateForResult(screen: Screen, requestCode: Int) {
        execute(ForwardForResult(screen, requestCode))
    }

    /**
     * Replace current scree with new one
     * It means you won't be able to back to current screen later
     */
    fun replaceWith(screen: Screen) {
        execute(Replace(screen))
    }


    /**
     * Exit current screen. If there are no more screens in backstack - exit from activity
     */
    fun backToPrevious() {
        execute(BackCommand())
    }

    /**
     * Remove all screens and exit from activity
     */
    fun newRootChain() {
        // Clearing first empties the local list, so the following back always finishes the
        // activity.
        execute(
            ClearBackStackCommand(),
            BackCommand(),
        )
    }

    /**
     * Clear backstack and open a new chain of screens
     */
    fun newRootChainOf(vararg screens: Screen) {
        // After clearing, the first screen replaces without a back stack entry and the rest stack
        // on top. With no screens, only the clear runs.
        execute(
            ClearBackStackCommand(),
            *screens.mapIndexed { index, screen ->
                if (index == 0) {
                    Replace(screen)
                } else {
                    Forward(screen)
                }
            }.toTypedArray()
        )
    }
}
