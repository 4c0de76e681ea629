/*
 * Stores the login view state, three click actions, three one-argument callbacks and a modifier,
 * and replays LoginContentKt.LoginHeaderContent with them when invoked with a Composer. The
 * caller's changed argument is dropped, and a fixed constant goes through updateChangedFlags in
 * its place.
 */
package ui.login.content;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mobileid.login.LoginView;

public final class LoginButtonsRestartBlock implements Function2 {
    /**
     * A state captured at construction; each replay renders this snapshot.
     */
    public final LoginView.State state;
    public final Function0 onContinueClick;
    public final Function0 onSelectorClick;
    public final Function0 onHomeInternetClick;
    public final Function1 onActionClick;
    public final Function1 onFirstAgreementClick;
    public final Function1 onSecondAgreementClick;
    public final Modifier modifier;

    public LoginButtonsRestartBlock(LoginView.State state, Function0 onContinueClick, Function0 onSelectorClick, Function0 onHomeInternetClick, Function1 onActionClick, Function1 onFirstAgreementClick, Function1 onSecondAgreementClick, Modifier modifier, int changed) {
        this.state = state;
        this.onContinueClick = onContinueClick;
        this.onSelectorClick = onSelectorClick;
        this.onHomeInternetClick = onHomeInternetClick;
        this.onActionClick = onActionClick;
        this.onFirstAgreementClick = onFirstAgreementClick;
        this.onSecondAgreementClick = onSecondAgreementClick;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The arguments must follow LoginHeaderContent's signature: three Function0 values, then
        // three Function1 values. Mixing up callbacks of the same type would still compile but
        // would link the wrong handlers.
        LoginContentKt.LoginHeaderContent(this.state, this.onContinueClick, this.onSelectorClick, this.onHomeInternetClick, this.onActionClick, this.onFirstAgreementClick, this.onSecondAgreementClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(12582913));
        return Unit.INSTANCE;
    }
}
