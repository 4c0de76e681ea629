/*
 * Click handler that starts an IssueDateLambda coroutine with helper and text, then puts the
 * password value into the editor as plain annotated text.
 */
package welvaro;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import r1.t0_2;

import weldetec.WeldeTecPassword;

import app.compose.lambdas.BottomSheetSlot;

public final class ContactNumberClickAction implements kotlin.jvm.functions.Function0 {
    public final CoroutineScope scope;
    public final t0_2 editor;
    public final WeldeTecPassword response;
    public final BottomSheetSlot helper;
    public final String text;

    public ContactNumberClickAction(CoroutineScope scope, t0_2 editor, WeldeTecPassword response, BottomSheetSlot helper, String text) {
        this.scope = scope;
        this.editor = editor;
        this.response = response;
        this.helper = helper;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        IssueDateLambda action = new IssueDateLambda(this.helper, this.text, null);
        // launch returns at once, so the editor update below does not wait for the coroutine;
        // EmptyCoroutineContext keeps the scope's own context, and DEFAULT schedules the coroutine
        // immediately.
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, action);
        // The empty span list gives text with no styling.
        androidx.compose.ui.text.AnnotatedString annotatedText = new androidx.compose.ui.text.AnnotatedString(this.response.getValue(), kotlin.collections.CollectionsKt.emptyList());
        this.editor.a(annotatedText);
        return Unit.INSTANCE;
    }
}
