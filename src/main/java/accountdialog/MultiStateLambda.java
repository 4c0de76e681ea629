/*
 * Serves as one Compose callback class for four composables, with kind choosing both the
 * composable and how the untyped fields data, modifier and callback are cast. Kind 0 draws
 * MultiAccountField, kind 1 draws HitterComposeScreen, and kind 2 draws SolsaRixContent with two
 * sheet states. Kind 3, or any other value, calls render on a DefaultNotificationListProvider. The
 * five-argument constructor takes kind from its caller, while the four-argument one fixes it at 3.
 * Field names fit kind 0, and other kinds reuse the same slots for different types, so pairing
 * fields with the wrong kind fails with ClassCastException.
 */
package accountdialog;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.hitter.compose.HitterComposeScreenKt;
import app.hitter.ui.HitterViewModel;
import app.di38.DefaultNotificationListProvider;
import app.popup.ModalSheetState;

import chatbot.categories.ChatBotCategoriesViewModel;

import my.beeline.hub.feature.header.api.model.MultiAccountState;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsScreenKt;
import my.beeline.hub.ui.weldetec.telbera.TelbeRaDetailsState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiStateLambda implements Function2 {
    public final int kind;
    public final Object data;
    public final Object modifier;
    public final Object callback;

    public MultiStateLambda(Object data, Object modifier, Object callback, int changed, int kind) {
        this.kind = kind;
        this.data = data;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = (Modifier) this.modifier;
                Function1 callback = (Function1) this.callback;
                AccountDialogBottomSheetContentKt.MultiAccountField((MultiAccountState) data, modifier, callback, composer, t);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int t = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 1 reads its Function0 from the modifier field and its Modifier.Companion
                // from the callback field.
                Function0 action = (Function0) this.modifier;
                Modifier.Companion modifier = (Modifier.Companion) this.callback;
                HitterComposeScreenKt.HitterComposeScreen((HitterViewModel) data, action, modifier, composer, t);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                int t = RecomposeScopeImplKt.updateChangedFlags(4609);
                // Both sheet states come from modifier and callback in that order, and data must
                // be a TelbeRaDetailsState.Success.
                ModalSheetState sheetState = (ModalSheetState) this.modifier;
                ModalSheetState instructionSheetState = (ModalSheetState) this.callback;
                TelbeRaDetailsScreenKt.SolsaRixContent((TelbeRaDetailsState.Success) data,
                        sheetState, instructionSheetState, composer, t);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int t = RecomposeScopeImplKt.updateChangedFlags(433);
                ChatBotCategoriesViewModel callback = (ChatBotCategoriesViewModel) this.callback;
                Modifier modifier = (Modifier) this.modifier;
                ((DefaultNotificationListProvider) data).render(callback, modifier, composer, t);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameters arrive as data, callback, modifier, unlike the other constructor, but each lands
     * in its same-named field, which is the layout the default branch reads.
     */
    public MultiStateLambda(DefaultNotificationListProvider data, ChatBotCategoriesViewModel callback, Modifier modifier, int changed) {
        this.kind = 3;
        this.data = data;
        this.callback = callback;
        this.modifier = modifier;
    }
}
