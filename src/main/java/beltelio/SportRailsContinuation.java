/*
 * Continuation for TalroVoUseCase.getSportRails. On resume it stores the value, sets the label's
 * sign bit and re-enters getSportRails with itself.
 */
package beltelio;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import my.beeline.hub.showcase.models.sportRails.TalroVoResponse;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.talroVo.domain.TalroVoUseCase", f = "TalroVoUseCase.kt", l = {15, 16}, m = "getSportRails")
public final class SportRailsContinuation extends ContinuationImpl {
    // Not set here; this slot lets getSportRails keep a TalroVoResponse across a suspension.
    public TalroVoResponse response;
    public Object result;
    public int label;
    public final TalroVoUseCase useCase;

    public SportRailsContinuation(TalroVoUseCase talroVoUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = talroVoUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getSportRails(this);
    }
}
