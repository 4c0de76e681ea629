package app.priceplan.usages;

import java.util.Comparator;

import extrapackage.ExtraPackageView;

import modifiers.ClipModifiers;

public final class UsageAmountComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Ordering by rawAmount; a null rawAmount is passed through to compareNullable unchanged.
        return ClipModifiers.compareNullable(((ExtraPackageView.ExtraInternetPackageInfo) first).rawAmount, ((ExtraPackageView.ExtraInternetPackageInfo) second).rawAmount);
    }
}
