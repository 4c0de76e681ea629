/*
 * Resumable frame for TracksRepositoryProxy.getFromRepos. L$0 to L$2, I$0 and I$1 keep that
 * method's locals across its suspensions, and result receives the value that each resumption
 * delivers.
 */
package app.domain.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import app.model2.BlockType;

@DebugMetadata(c = "kz.brivarix.hitter_domain.repositories.TracksRepositoryProxy", f = "TrackRepositoryProxy.kt", l = {188, 192, 196, 200, 204, 208, 212, 216, 219, 226, 242, 256}, m = "getFromRepos")
public final class GetFromReposContinuation extends ContinuationImpl {
    public TracksRepositoryProxy outer;
    public li.f_2 L$0;
    public String L$1;
    public BlockType L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int state;
    public final TracksRepositoryProxy this$0;

    public GetFromReposContinuation(TracksRepositoryProxy tracksRepositoryProxy, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = tracksRepositoryProxy;
    }

    // Records the resumed value and sets the sign bit of state to mark a resumption; getFromRepos
    // then continues from this frame's saved fields.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        li.f_2[] properties = TracksRepositoryProxy.properties;
        return this.this$0.getFromRepos(0, 0, null, null, this);
    }
}
