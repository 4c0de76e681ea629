/*
 * Continuation state for the suspending MoviesInteractor.getMovies: it keeps the resumed result
 * and the state-machine label between suspensions.
 */
package app.movies2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import my.beeline.hub.ui.showcase.feature.movies.domain.MoviesInteractor;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.ui.showcase.feature.movies.domain.MoviesInteractor", f = "MoviesInteractor.kt", l = {24}, m = "getMovies")
public final class GetMoviesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MoviesInteractor this$0;

    public GetMoviesContinuation(MoviesInteractor moviesInteractor, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = moviesInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells getMovies that this continuation is resuming, so it reuses
        // this object and continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getMovies(this);
    }
}
