/*
 * Pointer input handler that starts gesture detection through EncodingStrategy.detectGestures when
 * the pointer input scope runs it. It builds the gesture callback from the shared text state, the
 * label and the view configuration. If detection suspends, the handler returns the suspension
 * marker; when detection completes, it returns Unit.
 */
package ui.login.content;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import addressselection.AddressSelectionLambda;

import input.EncodingStrategy;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import platform.ViewConfig;

import androidx.compose.ui.text.AnnotatedString;
import text.TextState;

public final class CoroutineInputHandler implements PointerInputEventHandler {
    /**
     * The handler itself only hands this state to the callback and never reads it.
     */
    public final MutableState<TextState> textState;
    public final AnnotatedString label;
    public final ViewConfig viewConfig;

    public CoroutineInputHandler(MutableState<TextState> textState, AnnotatedString label, ViewConfig viewConfig) {
        this.textState = textState;
        this.label = label;
        this.viewConfig = viewConfig;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        AnnotatedString annotatedText = this.label;
        ViewConfig viewConfig = this.viewConfig;
        MutableState<TextState> textState = this.textState;
        Object result = EncodingStrategy.detectGestures(pointerInputScope, null, new AddressSelectionLambda(textState, annotatedText, 2, viewConfig), continuation, 7);
        // COROUTINE_SUSPENDED is returned unchanged so the caller can resume this call later. Any
        // other result is replaced with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
