/*
 * Lifecycle observer that runs the action held in resumeAction each time its owner reaches
 * ON_RESUME and ignores every other event.
 */
package messenger.ui.chat;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

public final class ResumeObserver implements LifecycleEventObserver {
    public final MutableState resumeAction;

    public ResumeObserver(MutableState resumeAction) {
        this.resumeAction = resumeAction;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                ((Function0) this.resumeAction.getValue()).invoke();
                break;
            default:
                break;
        }
    }
}
