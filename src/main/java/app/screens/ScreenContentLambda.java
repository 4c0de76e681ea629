/*
 * Composable bodies for navigation and back buttons on several screens, chosen by kind: kind 0 a
 * back button for the number screen component, kind 1 a change-password top bar, kind 2 a back
 * button for price plan details, and any other kind a button bound to a chat view model. Each
 * branch checks the changed flags from invoke's second argument to decide whether to draw. The
 * button branches build a function reference as the click action and reuse it while the captured
 * object is unchanged. The captured object's type is fixed by kind and cast without checks.
 */
package app.screens;

import kotlin.reflect.KFunction;
import designsystem.buttons.InitiumIconButtonKt;
import weldetec.changepassword.ChangePasswordPresenter;
import weldetec.changepassword.WeldeTecChangePasswordScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import newchat.NewChatComposables;
import newchat.NewChatViewModel;
import velveria.detail.PricePlanDetailsComponent;
import velveria.detail.PricePlanDetailsComponentImpl;
import velveria.detail.PricePlanDetailsComposables;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which screen's content this lambda renders.
    public final int kind;
    /**
     * GoldenNumbersComponentImpl for kind 0, ChangePasswordPresenter for kind 1,
     * PricePlanDetailsComponentImpl for kind 2, NewChatViewModel otherwise.
     */
    public final Object captured;

    public ScreenContentLambda(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.captured;
        switch (i) {
            case 0:
                androidx.compose.runtime.h_2 buttonComposer = (androidx.compose.runtime.h_2) obj;
                int intValue = ((Number) obj2).intValue();
                // Drawn unless the low two bits equal 2 and buttonComposer.k() is true, in which
                // case buttonComposer.F() runs.
                if ((intValue & 3) != 2 || !buttonComposer.k()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(47312791, intValue, -1, "my.beeline.hub.feature.buynumber.numbers.GoldenNumbersScreen.<anonymous>.<anonymous> (GoldenNumbersScreen.kt:62)");
                    }
                    buttonComposer.N(5004770);
                    GoldenNumbersComponentImpl goldenNumbersComponent = (GoldenNumbersComponentImpl) obj3;
                    boolean changed = buttonComposer.A(goldenNumbersComponent);
                    Object rememberedValue = buttonComposer.y();
                    // A new DelegatedAction bound to onBackClicked is made when buttonComposer.A
                    // returns true for the component or buttonComposer.y() returned h_2.a_2.a; it
                    // is then passed to buttonComposer.r.
                    if (changed || rememberedValue == androidx.compose.runtime.h_2.a_2.a) {
                        rememberedValue = new DelegatedAction(0, goldenNumbersComponent, GoldenNumbersComponent.class, "onBackClicked", "onBackClicked()V", 0, 0);
                        buttonComposer.r(rememberedValue);
                    }
                    // The stored value must implement both KFunction and Function0, since it is
                    // cast to one and passed on as the other.
                    KFunction actionRef = (KFunction) rememberedValue;
                    buttonComposer.H();
                    // The icon comes from GoldenNumbersComposables.backButtonLambda.
                    InitiumIconButtonKt.InitiumIconButton((kotlin.jvm.functions.Function0) actionRef, null, false, null, (Function2) GoldenNumbersComposables.backButtonLambda, buttonComposer, 24576, 14);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    buttonComposer.F();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.h_2 composer = (androidx.compose.runtime.h_2) obj;
                int intValue2 = ((Number) obj2).intValue();
                if ((intValue2 & 3) != 2 || !composer.getSkipping()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(263802592, intValue2, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.changepassword.WeldeTecChangePasswordScreen.<anonymous> (WeldeTecChangePasswordScreen.kt:54)");
                    }
                    // Kind 1 delegates the whole bar to WeldeTecChangePasswordScreenKt.TopBar with
                    // the presenter, so this branch caches no action.
                    WeldeTecChangePasswordScreenKt.TopBar((ChangePasswordPresenter) obj3, composer, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.h_2 composer2 = (androidx.compose.runtime.h_2) obj;
                int intValue3 = ((Number) obj2).intValue();
                if ((intValue3 & 3) != 2 || !composer2.getSkipping()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1826785883, intValue3, -1, "my.beeline.hub.feature.velveria.detail.PricePlanDetailsScreen.<anonymous>.<anonymous> (PricePlanDetailsScreen.kt:68)");
                    }
                    composer2.startReplaceGroup(5004770);
                    PricePlanDetailsComponentImpl pricePlanDetailsComponentImpl = (PricePlanDetailsComponentImpl) obj3;
                    boolean changed2 = composer2.A(pricePlanDetailsComponentImpl);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // Rebuilt only when composer2.A flags the component or the remembered value
                    // equals h_2.a_2.a, so the same onBackClick reference is reused across
                    // redraws.
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.h_2.a_2.a) {
                        rememberedValue2 = new DelegatedAction(0, pricePlanDetailsComponentImpl, PricePlanDetailsComponent.class, "onBackClick", "onBackClick()V", 0, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    KFunction actionRef2 = (KFunction) rememberedValue2;
                    composer2.endReplaceGroup();
                    // The icon comes from PricePlanDetailsComposables.DetailsScreenLambda.
                    InitiumIconButtonKt.InitiumIconButton((kotlin.jvm.functions.Function0) actionRef2, null, false, null, (Function2) PricePlanDetailsComposables.DetailsScreenLambda, composer2, 24576, 14);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Reached for every kind other than 0, 1 and 2.
                androidx.compose.runtime.h_2 composer3 = (androidx.compose.runtime.h_2) obj;
                int intValue4 = ((Number) obj2).intValue();
                if ((intValue4 & 3) != 2 || !composer3.getSkipping()) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(991804970, intValue4, -1, "my.beeline.hub.feature.messenger.ui.newchat.NewChatScreen.<anonymous>.<anonymous>.<anonymous> (NewChatScreen.kt:62)");
                    }
                    composer3.startReplaceGroup(5004770);
                    NewChatViewModel newChatViewModel = (NewChatViewModel) obj3;
                    // The action is rebuilt when composer3.M reports a change for the view model
                    // or the remembered slot equals h_2.a_2.a; otherwise the remembered
                    // DelegatedAction is reused.
                    boolean changedInstance = composer3.M(newChatViewModel);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changedInstance || rememberedValue3 == androidx.compose.runtime.h_2.a_2.a) {
                        rememberedValue3 = new DelegatedAction(5, newChatViewModel);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    KFunction actionRef3 = (KFunction) rememberedValue3;
                    composer3.endReplaceGroup();
                    // The icon comes from NewChatComposables.iconLambda, and a click runs the view
                    // model action built above.
                    InitiumIconButtonKt.InitiumIconButton((kotlin.jvm.functions.Function0) actionRef3, null, false, null, (Function2) NewChatComposables.iconLambda, composer3, 24576, 14);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
