package resolver;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders offers by their order field only. Both arguments must be SpecialOffer, or the cast
 * throws ClassCastException.
 */
public final class GroupComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((SpecialOffer) obj).getOrder(), ((SpecialOffer) obj2).getOrder());
    }
}
