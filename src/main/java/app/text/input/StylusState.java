/*
 * Holds stylus input state: whether stylus handling is enabled, a pending job slot that starts
 * empty, and a progress value that starts at 0.0f.
 */
package app.text.input;

import tasks.StylusJob;

import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.r0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class StylusState {

    public final boolean enabled;

    /**
     * AtomicReference lets the pending job be swapped or cleared atomically from any thread.
     */
    public final AtomicReference<StylusJob> pendingJob;

    public final e0_2 progressState;

    public StylusState(boolean enabled) {
        this.enabled = enabled;
        pendingJob = new AtomicReference<>(null);
        progressState = r0_2.a(0.0f);
    }
}
