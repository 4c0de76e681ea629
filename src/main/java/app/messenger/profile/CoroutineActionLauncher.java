/*
 * No-argument callback that launches a coroutine task in the captured scope, passing it the
 * captured sheet state, and returns Unit at once without waiting for the task. Kind 0 launches a
 * PasswordChangeTask and any other kind launches a CreateFormTask. Both launches add an empty
 * context and use default start, so the task runs under the scope's own context.
 */
package app.messenger.profile;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import form.CreateFormTask;
import kotlin.jvm.functions.Function0;
import app.popup.ModalSheetState;

public final class CoroutineActionLauncher implements Function0 {
    // Selects which task is launched with the sheet state.
    public final int kind;
    public final ModalSheetState $block;
    public final CoroutineScope $scope;

    public CoroutineActionLauncher(CoroutineScope scope, ModalSheetState modalSheetState, int i) {
        this.kind = i;
        this.$scope = scope;
        this.$block = modalSheetState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PasswordChangeTask passwordChangeTask = new PasswordChangeTask(this.$block, null);
                BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, passwordChangeTask);
                return Unit.INSTANCE;
            default:
                CreateFormTask createFormTask = new CreateFormTask(this.$block, null);
                BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, createFormTask);
                return Unit.INSTANCE;
        }
    }
}
