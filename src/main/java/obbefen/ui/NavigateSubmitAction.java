package obbefen.ui;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import app.di.function.Function0;
import app.compose.lambdas.BottomSheetSlot;
import platform.FieldKey;
import text.AnnotatedText;

/**
 * On invoke, starts the effect in a coroutine and then sets the title as the navigator's text.
 */
public final class NavigateSubmitAction implements Function0 {
    public final CoroutineScope scope;
    public final FieldKey navigator;
    public final String title;
    public final BottomSheetSlot action;
    public final String subtitle;

    public NavigateSubmitAction(CoroutineScope scope, FieldKey navigator, String title, BottomSheetSlot action, String subtitle) {
        this.scope = scope;
        this.navigator = navigator;
        this.title = title;
        this.action = action;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke() {
        // The effect is built fresh on each invoke, so repeated clicks launch separate coroutines.
        WeldeTecOrderIdEffect effect = new WeldeTecOrderIdEffect(action, subtitle, null);
        // The value 3 is passed together with the two nulls to launch. The text update below does
        // not wait for the coroutine to finish.
        BuildersKt.launch(scope, null, null, effect, 3);
        AnnotatedText annotatedText = new AnnotatedText(title);
        navigator.setText(annotatedText);
        return Unit.INSTANCE;
    }
}
