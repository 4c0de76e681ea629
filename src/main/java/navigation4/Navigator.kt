/*
 * Applies batches of navigation commands to an activity, starting activities when a screen gives
 * an intent and otherwise swapping fragments in one container. It keeps a list of back-stack
 * names, rebuilt from the fragment manager for each batch and updated as commands run, so later
 * commands in a batch see earlier pushes and pops.
 */
package navigation4

import androidx.fragment.app.FragmentActivity

class Navigator(
    val activity: FragmentActivity,
    private val containerId: Int,
    private val fragmentManager: androidx.fragment.app.FragmentManager = activity.supportFragmentManager
) {
    private val fragmentFactory = fragmentManager.fragmentFactory
    private val backStack = ArrayList<String?>()


    fun executeCommands(commands: Array<out NavigationCommand>) {

        with(fragmentManager) {
            // Flushes pending transactions so the entry count read below matches committed state.
            executePendingTransactions()

            backStack.clear()

            repeat(backStackEntryCount) {
                backStack.add(getBackStackEntryAt(it).name)
            }
            commands.forEach {
                when (it) {
                    is Forward -> {
                        val intent = it.screen.createIntent(activity)
                        // An intent wins; the fragment path runs only when the screen returns no
                        // intent and does create a fragment.
                        intent?.let { activity.startActivity(it) } ?: run {
                            if (it.screen.createFragment(fragmentFactory) != null) {
                                showFragment(it.screen, true)
                            }
                        }
                    }
                    is ForwardForResult -> activity.startActivityForResult(
                        it.screen.createIntent(activity)!!, it.requestCode
                    )
                    is Replace -> {
                        //if the screen provides its own intent,
                        //replace is just finishing activity and opening the new one
                        val intent = it.screen.createIntent(activity)
                        intent?.let {
                            activity.startActivity(it)
                            activity.finish()
                        } ?: run {

                            if (it.screen.createFragment(fragmentFactory) != null) {
                                // With entries present the top one is popped and the new screen
                                // pushed, so back skips the replaced screen; with none it is shown
                                // without a back-stack entry and becomes the root.
                                if (backStack.notEmpty()) {
                                    popBackStack()
                                    backStack.removeAt(backStack.lastIndex)
                                    showFragment(it.screen, true)
                                } else {
                                    showFragment(it.screen, false)
                                }
                            }
                        }
                    }
                    is ClearBackStackCommand -> {
                        backStack.clear()
                        popBackStack(null, 1)
                    }
                    is BackCommand -> {
                        // Pops one screen, or finishes the activity when nothing is left to pop.
                        if (backStack.notEmpty()) {
                            popBackStack()
                            backStack.removeAt(backStack.lastIndex)
                        } else {
                            activity.finish()
                        }
                    }
                    else -> error("Unknown command: $it")
                }
            }
        }
    }


    private fun showFragment(screen: Screen, addToBackStack: Boolean) {

        // Builds a fresh fragment and returns without a transaction if the screen has none.
        val fragment = screen.createFragment(fragmentFactory) ?: return


        fragmentManager
            .beginTransaction()
            .setReorderingAllowed(true)
            .apply {

                // The screen name serves as both fragment tag and back-stack entry name, and is
                // mirrored into backStack.
                replace(containerId, fragment, screen.getScreenName())

                if (addToBackStack) {
                    addToBackStack(screen.getScreenName())
                    backStack.add(screen.getScreenName())
                }
            }
            .commit()
    }
}

private fun <E> MutableList<E>.notEmpty() = isNotEmpty()
