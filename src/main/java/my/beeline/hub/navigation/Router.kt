/*
 * Turns navigation requests into command sequences for the inherited executeCommands; each method
 * passes its commands in a single call and in the written order.
 */
package my.beeline.hub.navigation

import android.content.Context
import android.content.Intent

class Router : BaseRouter() {

    fun exit() {
        executeCommands(Back())
    }

    fun finishChain() {
        executeCommands(
            BackTo(null),
            Back()
        )
    }

    fun navigateTo(screen: Screen) {
        executeCommands(Forward(screen))
    }

    fun navigateToForResult(screen: Screen, requestCode: Int) {
        executeCommands(ForwardForResult(screen, requestCode))
    }

    /**
     * The first screen becomes Replace and later ones Forward with the flag: screens A, B, C give
     * BackTo(null), Replace(A), Forward(B), Forward(C), while no screens give only BackTo(null).
     */
    fun newRootChain(vararg screens: Screen, showOnlyTopScreenView: Boolean = true) {
        executeCommands(
            BackTo(null),
            *screens.mapIndexed { index, next ->
                if (index == 0) Replace(next) else Forward(next, showOnlyTopScreenView)
            }.toTypedArray()
        )
    }

    fun replace(screen: Screen) {
        executeCommands(Replace(screen))
    }

    /** Opens the system share sheet for a text and the address that goes with it. */
    fun shareTextWithImageData(text: String, data: String) {
        navigateTo(object : Screen() {
            // Empty parts are dropped before joining, so data "" shares only the text.
            override fun getActivityIntent(context: Context): Intent = Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, listOf(text, data).filter { it.isNotEmpty() }.joinToString("\n")),
                null
            )
        })
    }
}
