/*
 * Error-path action that matches DismissBannersAction step for step but launches
 * LifestyleLoadEffect. It hands isLoading with false and hasError with true to the
 * LifestyleContent helpers, then starts the effect with the sheet state in the captured scope.
 */
package lifestyle;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;

public final class RefreshBannersAction implements Function0 {
    public final MutableState $hasError$delegate;
    public final MutableState $isLoading$delegate;
    public final CoroutineScope $scope;
    public final ModalSheetState $sheetState;

    public RefreshBannersAction(CoroutineScope scope, MutableState isLoading, MutableState hasError, ModalSheetState sheetState) {
        this.$scope = scope;
        this.$isLoading$delegate = isLoading;
        this.$hasError$delegate = hasError;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LifestyleContentKt.LifestyleContent$lambda$3(this.$isLoading$delegate, false);
        LifestyleContentKt.LifestyleContent$lambda$9(this.$hasError$delegate, true);
        // The launch comes after both state updates, and mask 3 leaves context and start at their
        // defaults.
        CoroutineBuilders.launch$default(this.$scope, null, null, new LifestyleLoadEffect(this.$sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
