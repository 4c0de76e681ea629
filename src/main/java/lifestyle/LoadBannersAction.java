/*
 * Starts a refresh of the lifestyle banners. It sets isLoading and isRefreshing to true, hands
 * hasError and isEmpty with false to two LifestyleContent helpers, and then launches
 * LifestyleRefreshEffect with the sheet state in the captured scope.
 */
package lifestyle;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;

public final class LoadBannersAction implements Function0 {
    public final MutableState $hasError$delegate;
    public final MutableState $isEmpty$delegate;
    public final MutableState $isLoading$delegate;
    public final MutableState $isRefreshing$delegate;
    public final CoroutineScope $scope;
    public final ModalSheetState $sheetState;

    public LoadBannersAction(CoroutineScope scope, MutableState isLoading, MutableState isRefreshing, MutableState hasError, MutableState isEmpty, ModalSheetState sheetState) {
        this.$scope = scope;
        this.$isLoading$delegate = isLoading;
        this.$isRefreshing$delegate = isRefreshing;
        this.$hasError$delegate = hasError;
        this.$isEmpty$delegate = isEmpty;
        this.$sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // One boxed TRUE serves both setValue calls.
        Boolean value = Boolean.TRUE;
        this.$isLoading$delegate.setValue(value);
        this.$isRefreshing$delegate.setValue(value);
        LifestyleContentKt.LifestyleContent$lambda$3(this.$hasError$delegate, false);
        LifestyleContentKt.LifestyleContent$lambda$9(this.$isEmpty$delegate, false);
        // All four state updates happen before the launch, so the coroutine starts with loading
        // set and error and empty cleared. Mask 3 with the two nulls leaves context and start at
        // their defaults.
        CoroutineBuilders.launch$default(this.$scope, null, null, new LifestyleRefreshEffect(this.$sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
