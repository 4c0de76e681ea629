/*
 * Coroutine state object for the repository's getNews call. When resumed, it saves the result and
 * re-enters fetchPage with itself as the continuation.
 */
package app.news;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.newsfeed.data.NewsRepository", f = "NewsFeedRepository.kt", l = {15}, m = "getNews")
public final class GetNewsContinuation extends ContinuationImpl {
    public int label;
    public final NewsRepository repository;
    public Object result;

    public GetNewsContinuation(NewsRepository newsRepository, Continuation continuation) {
        super(continuation);
        this.repository = newsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this label as a resumption, so the re-entered function can
        // tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPage(0, 0, this);
    }
}
