/*
 * Keeps the paused state of DefaultLocalizationCacheUpdater.update at its one suspension point,
 * with label as its progress and result as the resumed value.
 */
package localization;

import my.beeline.hub.localization.DefaultLocalizationCacheUpdater;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "my.beeline.hub.localization.DefaultLocalizationCacheUpdater", f = "LocalizationCacheUpdater.kt", l = 47, m = "update")
public final class UpdateContinuation extends ContinuationImpl {
    public final DefaultLocalizationCacheUpdater updater;
    public int label;
    public Object result;

    public UpdateContinuation(DefaultLocalizationCacheUpdater updater, ContinuationImpl continuation) {
        super(continuation);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // On resume, update reads its progress from this object, not from the null and false
        // arguments.
        return this.updater.update(null, false, this);
    }
}
