package app.callbacks

import app.main.navigation.MainScreenProvider
import navigation4.Router

/**
 * The torlanix result screen's "to main" action (an R8-merged lambda; `RootChildFactory` creates
 * kind 1, the only kind in the tree): the dashboard becomes the new root of the back stack.
 */
class ReturnToMainLambda(
    private val router: Router,
    private val kind: Int,
    private val screens: MainScreenProvider,
) : () -> Unit {

    override fun invoke() {
        router.newRootScreen(screens.mainScreen)
    }
}
