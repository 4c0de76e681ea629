/*
 * Orders strings naturally through compareValues, which places null before any non-null string.
 */
package telco;

import java.util.Comparator;

public final class StringComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues((String) a, (String) b);
    }
}
