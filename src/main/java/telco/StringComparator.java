package telco;

import java.util.Comparator;

import util.ClipModifiers;

/**
 * Orders raw values by casting both to String, so any non-String element throws
 * ClassCastException.
 */
public final class StringComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ClipModifiers.compareStrings((String) a, (String) b);
    }
}
