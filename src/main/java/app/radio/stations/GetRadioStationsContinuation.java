/*
 * Holds the suspended state of GetRadioStationsUseCase.invoke: the last result and the resume
 * label. On resume, invokeSuspend saves the result and sets the sign bit of label. It then calls
 * invoke again with this continuation, so invoke can pick up from the saved label.
 */
package app.radio.stations;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "kz.brivarix.hitter_domain.use_case.radio.GetRadioStationsUseCase", f = "GetRadioStationsUseCase.kt", l = {11}, m = "invoke")
public final class GetRadioStationsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetRadioStationsUseCase useCase;

    public GetRadioStationsContinuation(GetRadioStationsUseCase useCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = useCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit shows invoke that this continuation is being resumed rather than newly
        // started.
        this.label |= Integer.MIN_VALUE;
        return this.useCase.invoke(this);
    }
}
