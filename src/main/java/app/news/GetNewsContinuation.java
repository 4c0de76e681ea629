package app.news;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "my.beeline.hub.feature.newsfeed.data.NewsFeedRepositoryImpl", f = "NewsFeedRepository.kt", l = {15}, m = "getNews")
public final class GetNewsContinuation extends Continuation {
    public int label;
    public final NewsFeedRepositoryImpl repository;
    public Object result;

    // Keeps the repository so a resumed call can re-enter getNews on it.
    public GetNewsContinuation(NewsFeedRepositoryImpl newsRepository, Continuation continuation) {
        super(continuation);
        this.repository = newsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so getNews reuses it instead
        // of wrapping a new one; the zero arguments are then ignored.
        this.label |= Integer.MIN_VALUE;
        return this.repository.getNews(0, 0, this);
    }
}
