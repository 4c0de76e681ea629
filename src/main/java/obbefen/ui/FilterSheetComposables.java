/*
 * Holds three ComposableLambdaImpl singletons, created once at class load, each wrapping the
 * stateless INSTANCE of one filter sheet body.
 */
package obbefen.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class FilterSheetComposables {

    public static final ComposableLambdaImpl chevronLambda;

    public static final ComposableLambdaImpl titleLambda;

    public static final ComposableLambdaImpl dividerLambda;

    static {
        FilterSheetChevronLambda filterSheetChevronLambda = FilterSheetChevronLambda.INSTANCE;
        // Each key given here equals the number its wrapped body passes to traceEventStart, for
        // example 152495848 for the chevron.
        chevronLambda = new ComposableLambdaImpl(152495848, false, filterSheetChevronLambda);
        titleLambda = new ComposableLambdaImpl(-65104733, false, FilterSheetTitleLambda.INSTANCE);
        dividerLambda = new ComposableLambdaImpl(-715948651, false, FilterSheetDividerLambda.INSTANCE);
    }
}
