/*
 * Builds two ComposableLambdaImpl wrappers once, at class initialization, around the singleton
 * EmptyContentLambda and PickerContentLambda. Each wrapper's key equals the trace key its lambda
 * reports, and ScreenPreviewContent reuses pickerContentLambda as its close-button icon.
 */
package datepicker;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ComposableSingletons {
    public static final ComposableLambdaImpl emptyContentLambda;
    public static final ComposableLambdaImpl pickerContentLambda;

    static {
        EmptyContentLambda emptyContent = EmptyContentLambda.instance;
        // The false marks the block as not tracking recomposition.
        emptyContentLambda = new ComposableLambdaImpl(-153763040, false, emptyContent);
        PickerContentLambda pickerContent = PickerContentLambda.instance;
        pickerContentLambda = new ComposableLambdaImpl(-1492472510, false, pickerContent);
    }
}
