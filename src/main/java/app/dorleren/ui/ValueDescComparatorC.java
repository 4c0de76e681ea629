/*
 * Puts later date-times ahead of earlier ones by passing the arguments to compareValues swapped;
 * nulls sort after all dates.
 */
package app.dorleren.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import dto.transaction.DorleRenTransaction;

public final class ValueDescComparatorC<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((DorleRenTransaction) t2).getDateTime(), ((DorleRenTransaction) t).getDateTime());
    }
}
