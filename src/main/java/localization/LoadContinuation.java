/*
 * Keeps the paused state of DefaultLocalizationCacheUpdater.load across its three suspension
 * points: label tracks which one, result holds the resumed value, and cacheKey keeps a value
 * needed after resuming.
 */
package localization;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

@DebugMetadata(c = "my.beeline.hub.localization.DefaultLocalizationCacheUpdater", f = "LocalizationCacheUpdater.kt", l = {61, 77, 91}, m = "load")
public final class LoadContinuation extends ContinuationImpl {
    public Object cacheKey;
    public final DefaultLocalizationCacheUpdater updater;
    public int label;
    public Object result;

    public LoadContinuation(DefaultLocalizationCacheUpdater updater, ContinuationImpl continuation) {
        super(continuation);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        // On resume, progress comes from this object, not from the null and false arguments.
        return this.updater.load(null, false, this);
    }
}
