/*
 * Resumes BannerUseCase.loadBanner after a suspension: the outcome of the awaited call is kept in
 * result and loadBanner is re-entered with this object, which is the only argument it takes here.
 */
package app.dashboard3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.domain.GetBannersUseCase", f = "GetBannersUseCase.kt", l = {20}, m = "execute")
public final class GetBannersContinuation extends ContinuationImpl {
    public Object result;
    public final BannerUseCase useCase;
    public int label;

    public GetBannersContinuation(BannerUseCase bannerUseCase, ContinuationImpl continuation) {
        super(continuation);
        this.useCase = bannerUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.loadBanner(this);
    }
}
