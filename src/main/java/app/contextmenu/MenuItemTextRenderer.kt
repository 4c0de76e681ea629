package app.contextmenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.tinder.StateMachine
import machine.Event
import machine.SideEffect
import machine.State

// switchIndex 0: finishing transition out of State.Ready; otherwise: resolves the label text
// inside its own composer group.
class MenuItemTextRenderer(
    private val switchIndex: Int,
    private val textSource: Any
) : (Any?, Any?) -> Any? {
    /**
     * textSource must be a Ready state's definition builder for index 0 and the label's composable lambda (Composer, changed) -> String otherwise, or the casts throw.
     */
    override fun invoke(state: Any?, action: Any?): Any = when (switchIndex) {
        0 -> {
            val s = state as State.Ready
            val a = action as Event.Action
            val store = textSource as StateMachine.GraphBuilder<State, Event, SideEffect>.StateDefinitionBuilder<State.Ready>
            // Ready always ends in Finished with a Finish side effect.
            with(store) { s.transitionTo(State.Finished, SideEffect.Finish) }
        }
        else -> {
            val composer = state as Composer
            val changed = (action as Number).toInt()
            // Opens a group with this key; endReplaceGroup below must close it on every path or the composer's
            // groups stay unbalanced.
            composer.startReplaceGroup(-1744780674)
            // Trace start and end only run when isTraceInProgress reports true, and they must stay paired.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1744780674,
                    changed,
                    -1,
                    "androidx.compose.foundation.text.TextItem.<anonymous> (ContextMenu.android.kt:143)"
                )
            }
            @Suppress("UNCHECKED_CAST")
            val src = textSource as (Composer, Int) -> String
            // The label is read inside the group so its reads are recorded under this key.
            val text = src(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            text
        }
    }
}
