package app.contextmenu

import androidx.compose.runtime.h_2
import androidx.compose.runtime.n_2
import id.a_2.c_2.a_3
import machine.Event
import machine.SideEffect
import machine.State
import t0.I0_2

// switchIndex 0: finishing transition out of State.Ready; otherwise: resolves the label text
// inside its own composer group.
class MenuItemTextRenderer(
    private val switchIndex: Int,
    private val textSource: Any
) : (Any?, Any?) -> Any? {
    /**
     * textSource must be an a_3 for index 0 and an I0_2 otherwise, or the casts throw.
     */
    override fun invoke(state: Any?, action: Any?): Any = when (switchIndex) {
        0 -> {
            val s = state as State.Ready
            val a = action as Event.Action
            val store = textSource as a_3
            // Ready always ends in Finished with a Finish side effect.
            a_3.c(
                s,
                State.Finished,
                SideEffect.Finish
            )
        }
        else -> {
            val composer = state as h_2
            val changed = (action as Number).toInt()
            // Opens a group with this key; H below must close it on every path or the composer's
            // groups stay unbalanced.
            composer.N(-1744780674)
            // Trace start and end only run when n_2.h reports true, and they must stay paired.
            if (n_2.h()) {
                n_2.l(
                    "androidx.compose.foundation.text.TextItem.<anonymous> (ContextMenu.android.kt:143)",
                    -1744780674,
                    changed,
                    -1
                )
            }
            val src = textSource as I0_2
            // The label is read inside the group so its reads are recorded under this key.
            val text = src.resolvedString(composer, 0)
            if (n_2.h()) {
                n_2.k()
            }
            composer.H()
            text
        }
    }
}
