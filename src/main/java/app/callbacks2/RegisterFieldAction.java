/*
 * Runs one of three actions as a no-argument callback, picked by the constructor used. Mode 0 sets
 * the GENDER option in a state and launches a coroutine for the bottom sheet. Mode 1 launches a
 * coroutine for a modal sheet and asks the roaming details view model to confirm the connection.
 * Mode 2 sends the typed text together with the id of the message being replied to, then clears
 * the text. The Object fields change meaning with the mode.
 */
package app.callbacks2;

import app.messenger.chat.ChatContract;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.popup.ModalSheetState;
import roaming2.RoamingDetailsFirstEffect;
import androidx.compose.material.BottomSheetScaffoldState;

import my.beeline.hub.feature.b2broaming.ui.productDetails.DefaultB2BRoamingDetailsComponent;
import my.beeline.hub.feature.messenger.data.model.Message;

public final class RegisterFieldAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object stateHolder;
    public final Object callback;
    public final Object payload;

    public RegisterFieldAction(androidx.compose.runtime.h0_2 mutableState, CoroutineScope coroutineScope, BottomSheetScaffoldState bottomSheetScaffoldState) {
        this.mode = 0;
        this.stateHolder = mutableState;
        this.callback = coroutineScope;
        this.payload = bottomSheetScaffoldState;
    }

    public RegisterFieldAction(CoroutineScope coroutineScope, DefaultB2BRoamingDetailsComponent defaultB2BRoamingDetailsComponent, ModalSheetState modalSheetState) {
        this.mode = 1;
        this.callback = coroutineScope;
        this.stateHolder = defaultB2BRoamingDetailsComponent;
        this.payload = modalSheetState;
    }

    public RegisterFieldAction(kotlin.jvm.functions.Function2 function2, ChatContract.ChatState chatState, androidx.compose.runtime.h0_2 mutableState) {
        this.mode = 2;
        this.callback = function2;
        this.payload = chatState;
        this.stateHolder = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((androidx.compose.runtime.h0_2) this.stateHolder).setValue(ScreenOption.GENDER);
                GenderSheetCoroutine coroutine = new GenderSheetCoroutine((BottomSheetScaffoldState) payload, null);
                BuildersKt.launch$default((CoroutineScope) callback, null, null, coroutine, 3, null);
                return Unit.INSTANCE;
            case 1:
                RoamingDetailsFirstEffect roamingDetailsFirstEffect = new RoamingDetailsFirstEffect((ModalSheetState) payload, null);
                // launch returns without waiting, so onConfirmConnection below does not wait for
                // the sheet coroutine to finish.
                BuildersKt.launch$default((CoroutineScope) callback, null, null, roamingDetailsFirstEffect, 3, null);
                ((DefaultB2BRoamingDetailsComponent) stateHolder).viewModel.onConfirmConnection();
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.h0_2 state = (androidx.compose.runtime.h0_2) stateHolder;
                String text = (String) state.getValue();
                Message message = ((ChatContract.ChatState) payload).replyMessage;
                // With no reply message, the id passed to the callback is null.
                String id = message == null ? null : message.getId();
                ((kotlin.jvm.functions.Function2) callback).invoke(text, id);
                ((androidx.compose.runtime.h0_2) stateHolder).setValue("");
                return Unit.INSTANCE;
        }
    }
}
