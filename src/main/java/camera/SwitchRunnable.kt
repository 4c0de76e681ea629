/*
 * Runs one of four actions chosen by mode, each casting the two stored values to the types that
 * action needs. Mode 0 hands a SurfaceRequest to a preview view. Mode 1 walks a set of flip-card
 * pairs. Mode 2 passes second to the key of a map entry, and any other mode passes it to a nested
 * object of an x0_2.
 */
package camera

import android.widget.ImageView
import androidx.camera.core.SurfaceRequest
import androidx.camera.view.PreviewView
import java.util.HashSet
import java.util.Objects
import my.beeline.hub.game.ui.custom.EasyFlipView
import y.u0_2
import y.x0_2
import Kb.a_2
import Kb.b_2

class SwitchRunnable(private val first: Any?, private val mode: Int, private val second: Any?) :
    Runnable {
    override fun run() {
        when (mode) {
            // The casts run only when this branch is reached, so a wrong first or second type
            // fails with ClassCastException at run time, not at construction.
            0 -> (first as PreviewView.a).`this$0`.l.a(second as SurfaceRequest)
            1 ->
                // flips back every card except the one held in second
                for (k in first as HashSet<Pair<EasyFlipView, ImageView>>)
                    // Inside apply, first and second are the Pair's own members, not the
                    // runnable's fields, so each matching pair flips its EasyFlipView and resets
                    // its ImageView.
                    k.takeIf { it != second }?.apply {
                        first.flip()
                        second.setImageResource(R.drawable.ic_flip_side)
                    }
            2 -> ((first as Map.Entry<*, *>).key as b_2).a(second as a_2)
            else -> {
                val t = first as x0_2
                // Fails fast with NullPointerException when t.f is null.
                Objects.requireNonNull(t.f)
                t.f.l(second as u0_2)
            }
        }
    }
}
