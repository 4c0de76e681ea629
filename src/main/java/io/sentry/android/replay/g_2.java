/*
 * Orders two k_2 objects by comparing their b fields with ClipModifiers.compareValues.
 */
package io.sentry.android.replay;

import java.util.Comparator;

import ordering.ClipModifiers;

public final class g_2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object t, Object t2) {
        return ClipModifiers.compareValues(((k_2) t).b, ((k_2) t2).b);
    }
}
