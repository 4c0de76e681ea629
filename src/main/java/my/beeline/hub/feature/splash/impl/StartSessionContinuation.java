/*
 * Continuation for SplashViewModel.startSession. It keeps the result passed on resume plus a state
 * label, and on resume calls startSession again with itself, so that function can continue where
 * it stopped.
 */
package my.beeline.hub.feature.splash.impl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.splash.impl.SplashViewModel", f = "SplashViewModel.kt", l = 80, m = "startSession")
public final class StartSessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SplashViewModel viewModel;

    public StartSessionContinuation(SplashViewModel splashViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = splashViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumed call.
        this.label |= Integer.MIN_VALUE;
        return SplashViewModel.startSession(this.viewModel, this);
    }
}
