/*
 * Re-runs DisconnectServiceAlertDialog with seven values captured when the object was made. Apart
 * from an Integer cast that throws on any other type, the changed argument the composer passes in
 * is ignored.
 */
package app.b2b.description;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Every field is final and set only in the constructor, so each call draws the dialog with the
 * same texts and callbacks.
 */
public final class DescriptionSectionLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final String description;
    public final Function0 onBack;
    /**
     * Typed as Modifier.Companion, so only the empty default modifier can be carried into the
     * dialog.
     */
    public final Modifier.Companion modifier;
    public final Function0 onAction;

    /**
     * flags is accepted but not stored; invoke always uses androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1).
     */
    public DescriptionSectionLambda(int flags, Modifier.Companion modifier, String title, String subtitle, String buttonText, String description, Function0 onBack, Function0 onAction) {
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.description = description;
        this.onBack = onBack;
        this.modifier = modifier;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer is the only live input on each call; a non-Composer argument fails here
        // with a ClassCastException.
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        String title = this.title;
        String subtitle = this.subtitle;
        String buttonText = this.buttonText;
        String description = this.description;
        Function0 onBack = this.onBack;
        Modifier.Companion modifier = this.modifier;
        Function0 onAction = this.onAction;
        // Fields in DisconnectServiceAlertDialog's parameter order (title, message, negative and
        // positive button texts, onPositiveButtonClick, modifier, onNegativeButtonClick); the
        // modifier is always the default one, so no $default bit is needed.
        ServiceDescriptionComposablesKt.DisconnectServiceAlertDialog(title, subtitle, buttonText, description, onBack, modifier, onAction, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
