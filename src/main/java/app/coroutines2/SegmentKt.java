/*
 * Unwraps segment references from a concurrent linked list, treating the list's CLOSED marker as
 * holding no segment.
 */
package app.coroutines2;

import app.annotations.MarkerAnnotation;

@MarkerAnnotation
public final class SegmentKt<S extends Segment<S>> {
    public static final Segment requireSegment(Object obj) {
        // Identity comparison, so only the shared CLOSED object itself triggers the exception.
        if (obj == ConcurrentLinkedListKt.CLOSED) {
            throw new IllegalStateException("Does not contain segment");
        }
        return (Segment) obj;
    }

    public static final boolean isSentinelSegment(Object obj) {
        return obj == ConcurrentLinkedListKt.CLOSED;
    }
}
