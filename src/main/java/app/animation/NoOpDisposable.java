/*
 * Satisfies Compose's DisposableEffectResult with a dispose step that releases nothing.
 */
package app.animation;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {

    @Override
    public final void dispose() {
    }
}
