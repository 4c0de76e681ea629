/*
 * Orders two io.sentry.rrweb.b_2 objects by comparing their b fields with
 * ClipModifiers.compareValues.
 */
package io.sentry.android.replay;

import java.util.Comparator;

import ordering.ClipModifiers;

public final class h_2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ClipModifiers.compareValues(((io.sentry.rrweb.b_2) t).b, ((io.sentry.rrweb.b_2) t2).b);
    }
}
