/*
 * Function2 that acts as three composable callbacks in one. The constructor used fixes a selector,
 * and invoke switches on it. Selector 0 draws the logout alert dialog, selector 1 draws the order
 * details content, and any other selector draws bottom sheet content. The Object fields are
 * reused, holding different types in each variant, and invoke casts them back to what the chosen
 * constructor stored.
 */
package settings.content;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.torralin.ui.WeldeTecOrderDetailsContentKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import my.beeline.hub.ui.weldetec.telbera.component.BottomSheetComponentKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.io.Serializable;
import java.util.Locale;
import kotlin.Unit;
import my.beeline.hub.feature.torralin.WeldeTecOrderDetailsComponent;

public final class ActionLambda implements Function2 {
    /**
     * Selects the branch in invoke. It is set to 0, 1 or 2 only by the three constructors.
     */
    public final int $$default;
    public final Function0 $onDismiss;
    public final Object $modifier;
    public final Object $title;
    /**
     * Typed Serializable so it can hold either the String message of the dialog variants or the
     * Locale of the order details variant.
     */
    public final Serializable $message;
    public final Function0 $onConfirm;
    public final Object $confirmText;

    /**
     * Builds the logout dialog variant (selector 0); $modifier must be a Modifier.Companion for
     * the cast in invoke.
     */
    public ActionLambda(int $$changed, Modifier.Companion $modifier, String $title, String $message, String $confirmText, Function0 $onConfirm, Function0 $onDismiss) {
        this.$$default = 0;
        this.$title = $title;
        this.$message = $message;
        this.$confirmText = $confirmText;
        this.$onConfirm = $onConfirm;
        this.$modifier = $modifier;
        this.$onDismiss = $onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Each case casts the shared fields to the types its constructor stored. If a field holds
        // another type, invoke throws ClassCastException.
        switch (this.$$default) {
            case 0: {
                Composer $composer = (Composer) composer;
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier.Companion modifier = (Modifier.Companion) this.$modifier;
                SettingsContentKt.LogoutAlertDialog($dirty, $composer, modifier, (String) this.$title, (String) this.$message, (String) this.$confirmText, this.$onConfirm, this.$onDismiss);
                return Unit.INSTANCE;
            }
            // Order details variant: $title is the component state, $message the Locale, and
            // $confirmText and $modifier are Function0 callbacks. This branch and the bottom sheet
            // one pass 196609 to updateChangedFlags, while the logout dialog passes 1.
            case 1: {
                Composer $composer = (Composer) composer;
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags(196609);
                Locale locale = (Locale) this.$message;
                Function0 confirmText = (Function0) this.$confirmText;
                Function0 modifier = (Function0) this.$modifier;
                WeldeTecOrderDetailsContentKt.WeldeTecOrderDetailsContent((WeldeTecOrderDetailsComponent.State) this.$title, locale, this.$onConfirm, this.$onDismiss, confirmText, modifier, $composer, $dirty);
                return Unit.INSTANCE;
            }
            // Reached only through the selector 2 constructor, which puts a ComposableLambda into
            // $modifier.
            default: {
                Composer $composer = (Composer) composer;
                final int $dirty = RecomposeScopeImplKt.updateChangedFlags(196609);
                ComposableLambda modifier = (ComposableLambda) this.$modifier;
                BottomSheetComponentKt.BottomSheetContent((String) this.$title, (String) this.$message, (String) this.$confirmText, this.$onConfirm, this.$onDismiss, modifier, $composer, $dirty);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Bottom sheet variant (selector 2); $$changed is accepted here but not stored.
     */
    public ActionLambda(String $title, String $message, String $confirmText, Function0 $onConfirm, Function0 $onDismiss, ComposableLambda $modifier, int $$changed) {
        this.$$default = 2;
        this.$title = $title;
        this.$message = $message;
        this.$confirmText = $confirmText;
        this.$onConfirm = $onConfirm;
        this.$onDismiss = $onDismiss;
        this.$modifier = $modifier;
    }

    /**
     * Order details variant (selector 1). Its fields take the same slots as the other variants but
     * hold different types.
     */
    public ActionLambda(WeldeTecOrderDetailsComponent.State $title, Locale $message, Function0 $onConfirm, Function0 $onDismiss, Function0 $confirmText, Function0 $modifier, int $$changed) {
        this.$$default = 1;
        this.$title = $title;
        this.$message = $message;
        this.$onConfirm = $onConfirm;
        this.$onDismiss = $onDismiss;
        this.$confirmText = $confirmText;
        this.$modifier = $modifier;
    }
}
