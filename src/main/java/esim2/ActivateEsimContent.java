/*
 * Restart lambda for ErrorComponent. It keeps the icon modifier, the three texts and the retry and
 * close callbacks. When the recompose scope reruns it, it calls ActivateScreenKt.ErrorComponent
 * again with those same values.
 */
package esim2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActivateEsimContent implements Function2 {
    public final String title;
    public final String message;
    public final Modifier.Companion icon;
    public final String buttonText;
    public final Function0 onRetry;
    public final Function0 onClose;

    public ActivateEsimContent(int changed, Modifier.Companion icon, String title, String message, String buttonText, Function0 onRetry, Function0 onClose) {
        this.title = title;
        this.message = message;
        this.icon = icon;
        this.buttonText = buttonText;
        this.onRetry = onRetry;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // The incoming changed word is discarded; updateChangedFlags(1) sets the force bit, so
        // ErrorComponent is told to recompose rather than skip.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        String message = this.message;
        Function0 retryAction = this.onRetry;
        Function0 closeAction = this.onClose;
        String title = this.title;
        ActivateScreenKt.ErrorComponent(this.icon, title, message, this.buttonText, retryAction, closeAction, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
