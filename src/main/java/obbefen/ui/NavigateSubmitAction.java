/*
 * Each invocation starts a coroutine in the stored scope that runs WeldeTecOrderIdEffect with
 * action and subtitle, then puts title on the clipboard through the Compose ClipboardManager held
 * in navigator. The two steps share no state, and the clipboard write happens straight away on the
 * calling thread.
 */
package obbefen.ui;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import app.compose.lambdas.BottomSheetSlot;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.coroutines.Continuation;

public final class NavigateSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final ClipboardManager navigator;
    public final String title;
    public final BottomSheetSlot action;
    public final String subtitle;

    public NavigateSubmitAction(CoroutineScope scope, ClipboardManager navigator, String title, BottomSheetSlot action, String subtitle) {
        this.scope = scope;
        this.navigator = navigator;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke() {
        // The lambda ignores its CoroutineScope argument and passes only the continuation on, so
        // WeldeTecOrderIdEffect runs as a suspend call inside the launched coroutine.
        kotlin.jvm.functions.Function2<CoroutineScope, Continuation<? super Unit>, Object> effect =
                (coroutineScope, continuation) -> WeldeTecOrderIdEffectKt.WeldeTecOrderIdEffect(action, subtitle, continuation);
        // Launched with the default context and start. The text update below does not wait for the
        // coroutine to finish.
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
        // setText takes an AnnotatedString, so the plain title is wrapped with empty span-style
        // and paragraph-style lists, which means it carries no formatting.
        AnnotatedString annotatedText = new AnnotatedString(title, java.util.Collections.emptyList(), java.util.Collections.emptyList());
        navigator.setText(annotatedText);
        return Unit.INSTANCE;
    }
}
