/*
 * Resumable frame for the repository's suspending unblock. It stores the value it is resumed with
 * and a label, then re-enters unblock with a null string and itself as the continuation.
 */
package app.access;

import my.beeline.android.syritro.features.block.data.SyriTroBlockRepositoryImpl;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * State machine of the suspending unblock call in SyriTroBlockRepositoryImpl.
 */
@DebugMetadata(c = "my.beeline.android.syritro.features.block.data.SyriTroBlockRepositoryImpl", f = "SyriTroBlockRepositoryImpl.kt", l = 25, m = "unblock")
public final class UnblockContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SyriTroBlockRepositoryImpl repository;

    public UnblockContinuation(SyriTroBlockRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit turns label 1 into -2147483647, and clearing that bit restores 1.
        this.label |= Integer.MIN_VALUE;
        return repository.unblock(null, this);
    }
}
