/*
 * Executes navigation commands on the UI thread, starting an activity for screens that supply an
 * intent and adding a fragment otherwise. backStackKeys mirrors the back stack entries this
 * navigator adds, so back, backTo and replace pop both together; fragments added by other code are
 * not tracked.
 */
package my.beeline.hub.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import my.beeline.hub.R
import my.beeline.hub.utils.showToast

class AppNavigator(
    private val activity: FragmentActivity,
    private val containerId: Int,
    private val fragmentManager: FragmentManager = activity.supportFragmentManager,
    private val fragmentFactory: FragmentFactory = fragmentManager.fragmentFactory
) : Navigator {

    companion object {
        const val NO_FRAGMENT_CONTAINER_ID = -1
    }

    /**
     * Keys of the transactions this navigator added to the back stack, in order; they decide
     * between popping and finishing.
     */
    private val backStackKeys = arrayListOf<String>()

    override fun applyCommands(commands: Array<out Command>) {
        // Commands run in array order within one UI-thread block.
        activity.runOnUiThread { commands.forEach { command -> applyCommand(command) } }
    }

    /**
     * ForwardForResult expects the screen to supply an intent; unknown command types are ignored.
     */
    private fun applyCommand(command: Command) = when (command) {
        is Back -> back()
        is BackTo -> backTo(command.screen)
        is Replace -> replace(command.screen)
        is Forward -> forward(command.screen)
        is ForwardForResult -> activity.startActivityForResult(command.screen.getActivityIntent(activity)!!, command.requestCode)
        is SystemMessage -> activity.showToast(command.message)
        else -> {}
    }

    // A screen that supplies an intent is started as an activity, otherwise it is shown as a fragment
    private fun forward(screen: Screen) {
        val intent = screen.getActivityIntent(activity)
        if (intent != null) {
            activity.startActivity(intent)
        } else {
            showScreen(screen)
        }
    }

    private fun replace(screen: Screen) {
        backTo(null)
        forward(screen)
    }

    private fun back() {
        // With no tracked key there is nothing to pop, so the activity finishes.
        val key = backStackKeys.removeLastOrNull()
        if (key != null) {
            fragmentManager.popBackStack()
        } else {
            activity.finish()
        }
    }

    private fun backTo(screen: Screen?) {
        if (screen == null) {
            backStackKeys.clear()

            // A null name with POP_BACK_STACK_INCLUSIVE removes every back stack entry.
            fragmentManager.popBackStack(
                null,
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        } else {
            // Keeps entries up to and including the target: keys [A, B, C] with target A leave
            // [A], and popping by name with flag 0 keeps A's entry. An unknown key does nothing.
            val index = backStackKeys.indexOfFirst { key ->
                key == screen.screenKey
            }

            if (index != -1) {
                backStackKeys.subList(index + 1, backStackKeys.size).clear()

                fragmentManager.popBackStack(
                    screen.screenKey,
                    0
                )
            }
        }
    }

    private fun showScreen(screen: Screen, addToBackStack: Boolean = true, replace: Boolean = false) {
        val fragment = screen.getFragment(fragmentFactory) ?: return
        val transaction = fragmentManager.beginTransaction()
            .setReorderingAllowed(true)


        // Animations apply only when the container already shows a fragment, so the first screen
        // appears without sliding.
        if (fragmentManager.findFragmentById(containerId) != null) {
            transaction.setCustomAnimations(
                R.anim.sliding_in_left,
                R.anim.sliding_out_right,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }

        if (replace) transaction.replace(containerId, fragment, screen.screenKey)
        else transaction.add(containerId, fragment, screen.screenKey)


        if (addToBackStack) {
            // screenKey serves as both the tag and the back stack name, which is what backTo pops
            // by.
            transaction.addToBackStack(screen.screenKey)

            backStackKeys.add(screen.screenKey)

        }
        transaction.commit()
    }
}
