/*
 * Continuation state for the suspending getStoredProfile call on ProfileRepositoryImpl: on resume
 * it saves the result and calls that method again, passing itself.
 */
package profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import continuations.DebugMetadata;

/* compiled from: BaseProfileRepository.kt */
@DebugMetadata(c = "kz.brivarix.hitter_data.repositories.local.BaseProfileRepository", f = "BaseProfileRepository.kt", l = 11, m = "getStoredProfile")
public final class StoredProfileContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ProfileRepositoryImpl this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks this continuation as being resumed before
        // getStoredProfile runs again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getStoredProfile(this);
    }

    public StoredProfileContinuation(ProfileRepositoryImpl profileRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = profileRepositoryImpl;
    }
}
