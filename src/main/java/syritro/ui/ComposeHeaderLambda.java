/*
 * Two-argument function that takes a Composer and a change mask and draws one of three
 * composables. Each constructor sets its own variant, and the meaning of data, callback and extra
 * changes with it. The state constructor gives variant 1, the translator constructor 0 and the
 * router constructor 2. In each case the constructor's changed argument is discarded.
 */
package syritro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import adduser.AddUserScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.pricing.PricePlanScreens;

import core.ChatTypeHolder;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import navigation4.Router;

public final class ComposeHeaderLambda implements Function2 {
    public final Object data;
    public final int variant;
    public final String text;
    public final ChatTypeHolder callback;
    public final Object extra;

    /**
     * data holds the MutableState, and the modifier goes in extra for NameField.
     */
    public ComposeHeaderLambda(MutableState state, String text, Function1 onChange, Modifier modifier, int changed) {
        this.variant = 1;
        this.data = state;
        this.text = text;
        this.callback = onChange;
        this.extra = modifier;
    }

    /**
     * onConfirm goes in callback and onDismiss in extra. Case 0 passes them to Content in that
     * order.
     */
    public ComposeHeaderLambda(String text, Translator translator, Function0 onConfirm, Function0 onDismiss, int changed) {
        this.variant = 0;
        this.text = text;
        this.data = translator;
        this.callback = onConfirm;
        this.extra = onDismiss;
    }

    /**
     * The subtitle is stored in data and the router in extra. The default branch passes text,
     * subtitle, router and onClick in that order.
     */
    public ComposeHeaderLambda(String text, String subtitle, Router router, Function0 onClick, int changed) {
        this.variant = 2;
        this.text = text;
        this.data = subtitle;
        this.extra = router;
        this.callback = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Cast once before the switch, so a non-Composer argument fails before any branch runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (this.variant) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                SyriTroVoluntaryUnblockBottomSheet.Content(this.text, (Translator) this.data, (Function0) this.callback, (Function0) this.extra, composer, updateChangedFlags);
                break;
            case 1:
                // This branch passes the fixed mask 3073, while the other two pass 1.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(3073);
                AddUserScreenKt.NameField((MutableState) this.data, this.text, (Function1) this.callback, (Modifier) this.extra, composer, updateChangedFlags2);
                break;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                PricePlanScreens.PricePlanCard(this.text, (String) this.data, (Router) this.extra, (Function0) this.callback, composer, updateChangedFlags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
