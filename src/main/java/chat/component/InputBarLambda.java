/*
 * Restart block for MessagesListView.MessagesListComponent. It captures a list state, a modal
 * sheet state, a scroll controller, two callbacks, a modifier and a flags value. On invoke it
 * passes the first six, in that order, together with the supplied Composer. Unlike the fixed-flag
 * blocks, the flags given at construction shape the changed bits it forwards.
 */
package chat.component;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.popup.ModalSheetState;

import kotlin.Unit;

import list.ListState;

import scroll.ListScrollController;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InputBarLambda implements Function2 {
    public final ListState modifierState;
    public final ModalSheetState inputState;
    public final ListScrollController textStyle;
    public final Function1 onSend;
    public final Function1 onAttach;
    public final Modifier modifier;
    public final int flags;

    /**
     * The state and positions arguments become onSend and onAttach, which are forwarded fourth and
     * fifth.
     */
    public InputBarLambda(ListState modifierState, ModalSheetState inputState, ListScrollController textStyle, Function1 state, Function1 positions, Modifier modifier, int flags) {
        this.modifierState = modifierState;
        this.inputState = inputState;
        this.textStyle = textStyle;
        this.onSend = state;
        this.onAttach = positions;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composerObject, Object changedObject) {
        // The second argument only has to be a non-null Integer; a null or other type throws
        // before anything is composed.
        Composer currentComposer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The stored flags are ORed with 1 before updateChangedFlags: for example, flags 6 gives
        // 7, while flags 1 stays 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ListState state = this.modifierState;
        ModalSheetState scaffoldState = this.inputState;
        ListScrollController textStyle = this.textStyle;
        Function1 clipboard = this.onSend;
        Function1 onAttach = this.onAttach;
        Modifier modifier = this.modifier;
        MessagesListView.MessagesListComponent(state, scaffoldState, textStyle, clipboard, onAttach, modifier, currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
