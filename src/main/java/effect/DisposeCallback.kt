package effect

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.DisposableEffectResult

/**
 * Dispose result of a DisposableEffect: leaving the composition removes the back callback that
 * the effect registered (kind 1, the only kind its callers create).
 */
class DisposeCallback(private val kind: Int, private val target: Any) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 1) (target as OnBackPressedCallback).remove()
    }
}
