/*
 * Dispatches, by its kind field, to one of four composable calls, passing the stored first, second
 * and modifier values cast to the types that call expects. One Function2 class thus stands in for
 * several composable closures, and the caller picks the target through kind when constructing it.
 * If kind and the stored types don't match, the call fails with ClassCastException on invoke.
 */
package buynumber.start;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.velveria.component.TariffCardTextKt;

import identification.ElementFactory;

import userview.UserElementKt;

import group.UserModel;

import dalnovia.ui.QuareTecMainComponent;
import dalnovia.ui.QuareTecScreenKt;

public final class DispatchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    /**
     * The first int is ignored, so only kind decides the target.
     */
    public DispatchLambda(int unused, int kind, Modifier modifier, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    /**
     * Always builds the UserElement form, kind 1, from a user, the companion modifier and the
     * content lambda.
     */
    public DispatchLambda(UserModel user, Modifier.Companion modifierCompanion, composable.ComposableLambda composableLambda, int unused) {
        this.kind = 1;
        this.first = user;
        this.modifier = modifierCompanion;
        this.second = composableLambda;
    }

    @Override
    public final Object invoke(Object composerObject, Object valueObject) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) valueObject).getClass();
        // Kinds 0, 1 and 2 cast modifier to Modifier.Companion, so they need the plain companion
        // modifier. Any other kind, negative values included, falls to TariffCardText, which takes
        // the modifier as given.
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ElementFactory elementFactory = (ElementFactory) second;
                Modifier.Companion modifierCompanion = (Modifier.Companion) modifier;
                StartScreenKt.StartScreen((BuyNumberComponent) first, elementFactory, modifierCompanion, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                Modifier.Companion modifierCompanion = (Modifier.Companion) modifier;
                composable.ComposableLambda composableLambda = (composable.ComposableLambda) second;
                UserElementKt.UserElement((UserModel) first, modifierCompanion, composableLambda, composer, changed);
                break;
            }
            case 2: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                QuareTecScreenKt.mainBottomBar((QuareTecMainComponent.State2.Localization) first, (Function0) second, (Modifier.Companion) modifier, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                String firstText = (String) first;
                String secondText = (String) second;
                // Note the argument order here: the flags and composer come first, then the
                // modifier and the two strings.
                TariffCardTextKt.TariffCardText(changed, composer, modifier, firstText, secondText);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
