/*
 * Resume state for RewardsFetcher.fetchRewards as a Kotlin coroutine: it keeps the last result and
 * a label, and re-enters fetchRewards with itself when resumed.
 */
package rewards2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.rewards.domain.RewardsInteractor", f = "RewardsInteractor.kt", l = 14, m = "getRewards")
public final class GetRewardsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final RewardsFetcher interactor;

    public GetRewardsContinuation(RewardsFetcher rewardsFetcher, Continuation continuation) {
        super(continuation);
        this.interactor = rewardsFetcher;
    }

    @Override // coroutine.Continuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is OR-ed in; the other label bits stay as they were before
        // fetchRewards runs again.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.fetchRewards(this);
    }
}
