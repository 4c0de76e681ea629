/*
 * Content lambda for the login screen. It reads the current LoginView.State from the shared
 * MutableState, builds seven function references bound to the LoginScreenState, and passes the
 * state and all references to LoginContentKt2.LoginContent. A reference is created only when
 * A(loginScreenState) is true or y() returns Composer.Companion.a, and the new object is then
 * handed to r; otherwise the object y() returned is used. When the low two flag bits equal 2 and
 * k() is true, F() is called and nothing is built.
 */
package ui.login.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import reflect.ActionRef;

import app.callbacks2.BackActionRef;
import app.callbacks2.CloseActionRef;

import app.di.BoundActionFunction;
import app.di.BoundClickFunction;
import app.di.BoundStringFunction;

import references.FunctionReferenceAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import mobileid.login.LoginScreenState;
import mobileid.login.LoginView;

/* compiled from: LoginContent.kt */
public final class LoginContentBody implements Function2 {
    /**
     * All seven references built below bind to this object.
     */
    public final LoginScreenState viewModel;
    /**
     * Read once per run through getValue, and the value is cast to LoginView.State.
     */
    public final MutableState viewState;

    public LoginContentBody(LoginScreenState viewModel, MutableState viewState) {
        this.viewModel = viewModel;
        this.viewState = viewState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changedFlags = ((Number) changedObject).intValue();
        if ((changedFlags & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.login.content.LoginContent.<anonymous> (LoginContent.kt:78)", -1121991801, changedFlags, -1);
            }
            LoginView.State value = (LoginView.State) this.viewState.getValue();
            // Each of the seven blocks repeats one pattern: N(5004770), a check of
            // A(loginScreenState) and y(), a new reference only when needed, then H(). Keep that
            // pattern and order intact when adding a callback.
            composer.N(5004770);
            final LoginScreenState loginScreenState = this.viewModel;
            boolean modelChanged = composer.A(loginScreenState);
            Object remembered = composer.y();
            // marker returned by the composer when nothing has been remembered yet
            Object empty = Composer.Companion.a;
            // Example: on a pass where A returns false and y() returns an earlier reference, that
            // earlier object is reused as is and r is not called.
            if (modelChanged || remembered == empty) {
                // A two-argument reference. Its JVM descriptor shows the target takes a type value
                // and a boolean and returns void, so it is cast to Function2.
                FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(2, loginScreenState, LoginView.class, "onJoinBeelineClick", "onJoinBeelineClick(Lmy/beeline/hub/feature/agnostic/presentation/JoinBeelineType;Z)V", 0, 1);
                composer.r(functionReferenceAdapter);
                remembered = functionReferenceAdapter;
            }
            ActionRef actionRef = (ActionRef) remembered;
            composer.H();
            Function2 onJoinBeelineClick = (Function2) actionRef;
            composer.N(5004770);
            boolean modelChanged2 = composer.A(loginScreenState);
            Object remembered2 = composer.y();
            if (modelChanged2 || remembered2 == empty) {
                // No-argument references like this one match the descriptor ()V and are cast to
                // Function0.
                remembered2 = new BackActionRef(0, loginScreenState, LoginView.class, "onContinueClick", "onContinueClick()V", 0, 4);
                composer.r(remembered2);
            }
            ActionRef actionRef2 = (ActionRef) remembered2;
            composer.H();
            Function0 onContinueClick = (Function0) actionRef2;
            composer.N(5004770);
            boolean modelChanged3 = composer.A(loginScreenState);
            Object remembered3 = composer.y();
            if (modelChanged3 || remembered3 == empty) {
                remembered3 = new CloseActionRef(0, loginScreenState, LoginView.class, "onSelectorClick", "onSelectorClick()V", 0, 2);
                composer.r(remembered3);
            }
            ActionRef actionRef3 = (ActionRef) remembered3;
            composer.H();
            Function0 onSelectorClick = (Function0) actionRef3;
            composer.N(5004770);
            boolean modelChanged4 = composer.A(loginScreenState);
            Object remembered4 = composer.y();
            if (modelChanged4 || remembered4 == empty) {
                remembered4 = new BoundActionFunction(0, loginScreenState, LoginView.class, "onHomeInternetClick", "onHomeInternetClick()V", 0, 3);
                composer.r(remembered4);
            }
            ActionRef actionRef4 = (ActionRef) remembered4;
            composer.H();
            Function0 onHomeInternetClick = (Function0) actionRef4;
            composer.N(5004770);
            boolean modelChanged5 = composer.A(loginScreenState);
            Object remembered5 = composer.y();
            if (modelChanged5 || remembered5 == empty) {
                // The descriptor (I)V means this reference takes an int, so it is cast to
                // Function1 and receives a boxed Integer.
                remembered5 = new BoundStringFunction(1, loginScreenState, LoginView.class, "onActionClick", "onActionClick(I)V", 0, 3);
                composer.r(remembered5);
            }
            ActionRef actionRef5 = (ActionRef) remembered5;
            composer.H();
            Function1 onActionClick = (Function1) actionRef5;
            composer.N(5004770);
            boolean modelChanged6 = composer.A(loginScreenState);
            Object remembered6 = composer.y();
            if (modelChanged6 || remembered6 == empty) {
                // Both agreement references take a boolean (descriptor (Z)V) and are cast to
                // Function1. Their order must match LoginContent's parameters.
                remembered6 = new ESimActivationHandler(1, loginScreenState, LoginView.class, "onFirstAgreementClick", "onFirstAgreementClick(Z)V", 0);
                composer.r(remembered6);
            }
            ActionRef actionRef6 = (ActionRef) remembered6;
            composer.H();
            Function1 onFirstAgreementClick = (Function1) actionRef6;
            composer.N(5004770);
            boolean modelChanged7 = composer.A(loginScreenState);
            Object remembered7 = composer.y();
            if (modelChanged7 || remembered7 == empty) {
                remembered7 = new BoundClickFunction(1, loginScreenState, LoginView.class, "onSecondAgreementClick", "onSecondAgreementClick(Z)V", 0);
                composer.r(remembered7);
            }
            ActionRef actionRef7 = (ActionRef) remembered7;
            composer.H();
            // The modifier is passed as null and the flags as 0. The seventh reference is cast to
            // Function1 inline.
            LoginContentKt2.LoginContent(value, onJoinBeelineClick, onContinueClick, onSelectorClick, onHomeInternetClick, onActionClick, onFirstAgreementClick, (Function1) actionRef7, null, composer, 0);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            // In the skip branch no references are built and LoginContent is not called.
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
