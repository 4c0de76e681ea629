/*
 * Continuation object for the suspending getLocalizations call of
 * DatabaseLocalizationLocalDataSource. It keeps the owner, the latest resumed value and the label
 * that records how far the owner's state machine has run. When the coroutine resumes,
 * invokeSuspend stores the value, flags the label and calls getLocalizations again with this same
 * object, so the owner continues from its saved step.
 */
package app.localization2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import my.beeline.hub.localization.data.api.DatabaseLocalizationLocalDataSource;

@DebugMetadata(c = "my.beeline.hub.localization.data.api.DatabaseLocalizationLocalDataSource", f = "LocalizationLocalDataSource.kt", l = {33}, m = "getLocalizations")
public final class GetLocalizationsContinuation extends ContinuationImpl {
    public final DatabaseLocalizationLocalDataSource owner;
    public Object result;
    public int label;

    public GetLocalizationsContinuation(DatabaseLocalizationLocalDataSource localizationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = localizationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is the Kotlin coroutine marker for a resumption, so the re-entered method
        // can tell this continuation apart from a fresh caller's.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLocalizations(this);
    }
}
