package app.dorleren.ui;

import java.util.Comparator;

import q5.ClipModifiers;
import dto.transaction.DorleRenTransaction;

/**
 * Sorts newest first by dateTime because the arguments are swapped.
 */
public final class ValueDescComparatorC<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ClipModifiers.g(((DorleRenTransaction) t2).dateTime, ((DorleRenTransaction) t).dateTime);
    }
}
