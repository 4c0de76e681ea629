/*
 * Coroutine continuation that stores the resumed result, sets the top bit of label while leaving
 * the lower bits unchanged, and re-enters fetchLocalizations with itself and a null first
 * argument.
 */
package localization.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "my.beeline.hub.localization.data.db.NetworkLocalizationRemoteDataSource",
        f = "LocalizationRemoteDataSource.kt",
        l = {25},
        m = "getLocalizations"
)
public final class GetLocalizationsContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final LocalizationRepositoryImpl dataSource;

    public GetLocalizationsContinuation(LocalizationRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);

        this.dataSource = repository;
    }

    @Override
    public final Object invokeSuspend(Object internalResult) {

        this.result = internalResult;
        // Integer.MIN_VALUE is the sign bit, so OR-ing it keeps any step number held in the low
        // bits.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchLocalizations(null, this);
    }
}
