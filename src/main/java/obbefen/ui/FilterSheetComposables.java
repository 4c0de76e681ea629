package obbefen.ui;

import androidx.compose.runtime.internal.ComposableLambda;

/**
 * Shared filter-sheet composables, created once on class load. Each key equals the trace key of
 * the lambda it wraps.
 */
public final class FilterSheetComposables {

    public static final ComposableLambda chevronLambda;

    public static final ComposableLambda titleLambda;

    public static final ComposableLambda dividerLambda;

    static {
        FilterSheetChevronLambda filterSheetChevronLambda = FilterSheetChevronLambda.INSTANCE;
        chevronLambda = new ComposableLambda(152495848, filterSheetChevronLambda, false);
        titleLambda = new ComposableLambda(-65104733, FilterSheetTitleLambda.INSTANCE, false);
        dividerLambda = new ComposableLambda(-715948651, FilterSheetDividerLambda.INSTANCE, false);
    }
}
