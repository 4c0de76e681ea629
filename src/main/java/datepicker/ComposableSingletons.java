package datepicker;

import composables.ComposableBlock;

/**
 * Shared composable lambdas created once at class load; the integer keys identify each group and
 * must stay unique and stable.
 */
public final class ComposableSingletons {
    public static final ComposableBlock emptyContentLambda;
    public static final ComposableBlock pickerContentLambda;

    static {
        EmptyContentLambda emptyContent = EmptyContentLambda.instance;
        // The final false marks the block as not tracking recomposition.
        emptyContentLambda = new ComposableBlock(-153763040, emptyContent, false);
        PickerContentLambda pickerContent = PickerContentLambda.instance;
        pickerContentLambda = new ComposableBlock(-1492472510, pickerContent, false);
    }
}
