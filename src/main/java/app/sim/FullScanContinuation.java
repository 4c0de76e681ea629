package app.sim;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import my.beeline.android.syritro.features.diagnostic.data.SyriTroProcessRepositoryImpl;

@DebugMetadata(c = "my.beeline.android.syritro.features.diagnostic.data.SyriTroProcessRepositoryImpl", f = "SyriTroProcessRepositoryImpl.kt", l = 20, m = "fullScan")
public final class FullScanContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final SyriTroProcessRepositoryImpl repository;


    public FullScanContinuation(SyriTroProcessRepositoryImpl diagnosticScanResultsMapper, Continuation continuation) {
        super(continuation);
        this.repository = diagnosticScanResultsMapper;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells fullScan this is a resume, not a first call; the lower
        // bits keep the label.
        this.label |= Integer.MIN_VALUE;
        // Passes itself so fullScan can read the stored result and label.
        return this.repository.fullScan(null, this);
    }
}
