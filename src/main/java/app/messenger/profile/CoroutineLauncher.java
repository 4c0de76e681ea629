/*
 * No-argument callback that launches a SheetHostTask holding the captured sheet state in the
 * captured scope. It adds an empty context and uses default start, and it returns Unit without
 * waiting for the task to finish.
 */
package app.messenger.profile;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import common.Scope;
import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;

public final class CoroutineLauncher implements Function0 {
    public final ModalSheetState $block;
    public final Scope $scope;

    public CoroutineLauncher(Scope scope, ModalSheetState modalSheetState) {
        this.$scope = scope;
        this.$block = modalSheetState;
    }

    @Override
    public final Object invoke() {
        SheetHostTask task = new SheetHostTask(this.$block, null);
        BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
