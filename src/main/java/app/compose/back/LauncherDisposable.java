/*
 * Unregisters the RegisteredLauncher held by a shared LauncherHolder when the owning disposable
 * effect ends.
 */
package app.compose.back;

import activityresult.RegisteredLauncher;

import androidx.compose.runtime.DisposableEffectResult;

import kotlin.Unit;

public final class LauncherDisposable implements DisposableEffectResult {
    public final LauncherHolder launcher;

    public LauncherDisposable(LauncherHolder launcherHolder) {
        this.launcher = launcherHolder;
    }

    /**
     * The launcher is read at dispose time, not at construction; if the holder never received one,
     * an IllegalStateException is thrown and nothing is unregistered.
     */
    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        RegisteredLauncher registeredLauncher = this.launcher.launcher;
        Unit unit;
        if (registeredLauncher != null) {
            registeredLauncher.unregister();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
