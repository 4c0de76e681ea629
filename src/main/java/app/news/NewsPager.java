package app.news;

import kotlin.coroutines.Continuation;

/**
 * Suspending page fetch; callers choose the page number and page size.
 */
public interface NewsPager {
    Object fetchPage(int page, int pageSize, Continuation continuation);
}
