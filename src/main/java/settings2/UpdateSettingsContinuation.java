/*
 * Continuation for the suspend postSettings call on SettingsPoster; it holds the delivered result
 * and the label between suspensions.
 */
package settings2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.settings.domain.UpdateSettingsUseCase", f = "UpdateSettingsUseCase.kt", l = 18, m = "execute")
public final class UpdateSettingsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SettingsPoster useCase;

    public UpdateSettingsContinuation(SettingsPoster updateSettingsUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = updateSettingsUseCase;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.postSettings(false, null, null, this);
    }
}
