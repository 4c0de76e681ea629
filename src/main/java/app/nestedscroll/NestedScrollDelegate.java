/*
 * Nested scroll callbacks for the steps before and after a scroll, each returning a long, and
 * suspending steps before and after a fling, each returning a Velocity.
 */
package app.nestedscroll;

import androidx.compose.ui.unit.Velocity;
import kotlin.coroutines.Continuation;

public interface NestedScrollDelegate {
    long onPostScroll(long j, long j2, int i);

    Object onPostFling(long j, long j2, Continuation<? super Velocity> continuation);

    long onPreScroll(int i, long j);

    Object onPreFling(long j, Continuation<? super Velocity> continuation);
}
