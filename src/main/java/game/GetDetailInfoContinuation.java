/*
 * Holds the suspended state of GameDetailsInteractor.getDetailInfo so that call can pause and
 * later resume. When resumed, invokeSuspend stores the delivered value in result, marks label and
 * calls getDetailInfo again on the captured interactor, passing this object back in.
 */
package game;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.game.domain.GameDetailsInteractor", f = "GameDetailsInteractor.kt", l = {20}, m = "getDetailInfo")
public final class GetDetailInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GameDetailsInteractor interactor;

    public GetDetailInfoContinuation(GameDetailsInteractor gameDetailsInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.interactor = gameDetailsInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getDetailInfo(this);
    }
}
