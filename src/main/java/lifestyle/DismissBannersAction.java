package lifestyle;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;

/**
 * Error-path action for the lifestyle screen. It first hands isLoading with false and hasError
 * with true to two LifestyleContent helpers. Only then does it launch PartnerTapCoroutine with the
 * sheet state in the captured scope.
 */
public final class DismissBannersAction implements Function0 {
    public final MutableState $hasError$delegate;
    public final MutableState $isLoading$delegate;
    public final CoroutineScope $scope;
    public final ModalSheetState $sheetState;

    public DismissBannersAction(CoroutineScope scope, MutableState isLoading, MutableState hasError, ModalSheetState sheetState) {
        this.$scope = scope;
        this.$isLoading$delegate = isLoading;
        this.$hasError$delegate = hasError;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LifestyleContentKt.LifestyleContent$lambda$3(this.$isLoading$delegate, false);
        LifestyleContentKt.LifestyleContent$lambda$9(this.$hasError$delegate, true);
        // The state changes come before the launch, so they are already in place when the
        // coroutine starts. The two nulls with mask 3 leave the context and start arguments at
        // their defaults.
        CoroutineBuilders.launch$default(this.$scope, null, null, new PartnerTapCoroutine(this.$sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
