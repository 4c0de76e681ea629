package resolver;

import java.util.Comparator;

import q5.N_2;

/**
 * Orders offers by their order field only. Both arguments must be SpecialOffer2, or the cast
 * throws ClassCastException.
 */
public final class GroupComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return N_2.g(((SpecialOffer2) obj).order, ((SpecialOffer2) obj2).order);
    }
}
