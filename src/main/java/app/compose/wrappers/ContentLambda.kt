/*
 * Stores the arguments for one of two bottom-bar composables and draws the chosen one when
 * invoked. Each constructor sets kind and keeps its arguments in Any-typed fields. invoke()
 * branches on kind and casts each field back to the type its constructor took, so a field is only
 * valid together with the kind that set it. The first kind shows SyriTroBottomSheetContent with
 * remembered reset and bottom-bar lambdas; the second passes four strings to
 * FmcConstructorBottomBar.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.notification.ResetLambda
import app.syritro.ui.SyriTroBottomSheetContent
import app.fmc.constructor2.FmcConstructorBottomBar
import localization.Translator

internal class ContentLambda {
    /**
     * Set to 0 or 1 by the constructors; invoke() handles every value other than 0 the same way as
     * 1.
     */
    private val kind: Int
    private val topBar: Any
    private val subtitle: () -> Unit
    private val content: Any
    private val bottomBar: Any
    private val coordinatorKey: Any

    constructor(
        topBar: Translator,
        subtitle: () -> Unit,
        content: SyriTroProcessViewModel,
        bottomBar: () -> Unit,
        coordinatorKey: MutableState<Boolean>,
    ) {
        this.kind = 0
        this.topBar = topBar
        this.subtitle = subtitle
        this.content = content
        this.bottomBar = bottomBar
        this.coordinatorKey = coordinatorKey
    }

    constructor(
        topBar: String,
        bottomBar: String,
        content: String,
        coordinatorKey: String,
        subtitle: () -> Unit,
    ) {
        this.kind = 1
        this.topBar = topBar
        this.bottomBar = bottomBar
        this.content = content
        this.coordinatorKey = coordinatorKey
        this.subtitle = subtitle
    }

    @Composable
    operator fun invoke(scope: Any) {
        if (this.kind == 0) {
            val viewModel = content as SyriTroProcessViewModel
            @Suppress("UNCHECKED_CAST")
            val state = coordinatorKey as MutableState<Boolean>
            // Keyed only on the view model, so across recompositions the same ResetLambda is
            // reused until a different view model arrives, even if a new state object comes with
            // it.
            val onReset = remember(viewModel) { ResetLambda(viewModel, 1, state) }
            @Suppress("UNCHECKED_CAST")
            val onBottomBar = bottomBar as () -> Unit
            // Keyed on the bottom-bar callback; the state captured on first creation stays with
            // the lambda until that callback changes.
            val onThunk = remember(onBottomBar) { ThunkLambda(onBottomBar, 0, state) }
            SyriTroBottomSheetContent(
                topBar as Translator,
                subtitle,
                onReset,
                onThunk,
            )
        } else {
            FmcConstructorBottomBar(
                topBar as String,
                bottomBar as String,
                content as String,
                coordinatorKey as String,
                subtitle,
            )
        }
    }
}
