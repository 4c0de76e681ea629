/*
 * Fetches one news feed page by page number and size, delivering an ApiResult through the
 * continuation.
 */
package app.news;

import app.money.ApiResult;
import app.news2.NewsFeed;
import kotlin.coroutines.Continuation;

public interface NewsPager {
    Object fetchPage(int page, int pageSize, Continuation<? super ApiResult<NewsFeed>> continuation);
}
