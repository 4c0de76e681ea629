/*
 * Click action that runs four steps in order. It clears focus, hides the keyboard if a controller
 * holder is present, and triggers the feedback handle with 0. Finally it hands the captured
 * message to onReply, so the callback runs only after the focus and keyboard calls have returned.
 */
package chat.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import feedback.FeedbackHandle;

import focus.FocusStateHolder;

import keyboard.KeyboardControllerHolder;

import my.beeline.hub.feature.messenger.data.model.Message;

public final class ReplyCancelAction implements Function0 {
    public final FocusStateHolder controller;
    public final FeedbackHandle clipboard;
    public final KeyboardControllerHolder focusHandle;
    public final Message message;
    public final Function1 onReply;

    /**
     * Constructor order differs from field order: the keyboard holder comes second and the
     * feedback handle third.
     */
    public ReplyCancelAction(FocusStateHolder focusState, KeyboardControllerHolder keyboardControllerHolder, FeedbackHandle clipboardManager, Function1 onReply, Message message) {
        this.controller = focusState;
        this.focusHandle = keyboardControllerHolder;
        this.clipboard = clipboardManager;
        this.onReply = onReply;
        this.message = message;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        FocusStateHolder state = controller;
        state.clearFocus(false);
        KeyboardControllerHolder holder = this.focusHandle;
        // Only the keyboard holder is null-checked; a null focus holder, feedback handle or
        // callback throws when it is reached.
        if (holder != null) {
            holder.hide();
        }
        this.clipboard.perform(0);
        this.onReply.invoke(message);
        return Unit.INSTANCE;
    }
}
