/*
 * Continuation for the suspend fetchSettings call on SettingsFetcher; it holds the delivered
 * result and the label between suspensions.
 */
package settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.settings.domain.GetSettingsUseCase", f = "GetSettingsUseCase.kt", l = 13, m = "execute")
public final class GetSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsFetcher useCase;

    public GetSettingsContinuation(SettingsFetcher getSettingsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = getSettingsUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchSettings(null, this);
    }
}
