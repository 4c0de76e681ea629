/*
 * Forwards launch requests to whatever RegisteredLauncher the shared LauncherHolder holds at the
 * moment of the call, so the wrapper can exist before a launcher is set.
 */
package app.compose.back;

import activityresult.RegisteredLauncher;
import activityresult.ResultLauncher;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ActivityResultLauncherWrapper<I, O> extends ResultLauncher<I> {
    public final MutableState contractState;

    public final LauncherHolder<I> launcher;

    public ActivityResultLauncherWrapper(LauncherHolder launcherHolder, MutableState state) {
        this.launcher = launcherHolder;
        this.contractState = state;
    }

    /**
     * The holder is read on every launch; if its launcher is still null, nothing is launched and
     * an IllegalStateException is thrown.
     */
    @Override // activityresult.ResultLauncher
    public final void launch(Object input) {
        RegisteredLauncher registeredLauncher = this.launcher.launcher;
        Unit unit;
        if (registeredLauncher != null) {
            registeredLauncher.launch(input);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
    }
}
