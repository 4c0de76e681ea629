/*
 * Holds the resume state for the suspending saveSettings call of a SettingsSaveObserver: the last
 * result and a label.
 */
package app.showcase.ui2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.ShowcaseViewModel$start$2$1", f = "ShowcaseViewModel.kt", l = {67}, m = "emit")
public final class ShowcaseEmitContinuation extends ContinuationImpl {
    public final SettingsSaveObserver<Object> this$0;

    public Object result;
    public int label;

    public ShowcaseEmitContinuation(SettingsSaveObserver<Object> settingsSaveObserver, Continuation<? super ShowcaseEmitContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = settingsSaveObserver;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering saveSettings with this object, the Kotlin
        // state-machine marker that this continuation is being resumed rather than newly passed
        // in.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveSettings(this);
    }
}
