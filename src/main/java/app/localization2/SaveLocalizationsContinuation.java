/*
 * Continuation object for the suspending saveLocalizations call of
 * DatabaseLocalizationLocalDataSource. It keeps the owner, the resumed value and the state label.
 * When the coroutine resumes, invokeSuspend records the value, flags the label and calls
 * saveLocalizations again with this object, so the owner continues its state machine from the step
 * it saved.
 */
package app.localization2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import my.beeline.hub.localization.data.api.DatabaseLocalizationLocalDataSource;

@DebugMetadata(c = "my.beeline.hub.localization.data.api.DatabaseLocalizationLocalDataSource", f = "LocalizationLocalDataSource.kt", l = {28}, m = "saveLocalizations")
public final class SaveLocalizationsContinuation extends ContinuationImpl {
    public final DatabaseLocalizationLocalDataSource owner;
    public Object result;
    public int label;

    public SaveLocalizationsContinuation(DatabaseLocalizationLocalDataSource localizationRepositoryImpl, ContinuationImpl continuation) {
        super(continuation);
        this.owner = localizationRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit that marks this as a resumption, so the owner reuses this continuation
        // and its stored label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveLocalizations(null, this);
    }
}
