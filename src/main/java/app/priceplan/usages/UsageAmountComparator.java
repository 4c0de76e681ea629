/*
 * Orders ExtraInternetPackageInfo items by raw amount with compareValues, where a null amount
 * sorts before any non-null one.
 */
package app.priceplan.usages;

import java.util.Comparator;

import extrapackage.ExtraPackageView;

import kotlin.comparisons.ComparisonsKt;

public final class UsageAmountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ExtraPackageView.ExtraInternetPackageInfo) first).getRawAmount(), ((ExtraPackageView.ExtraInternetPackageInfo) second).getRawAmount());
    }
}
