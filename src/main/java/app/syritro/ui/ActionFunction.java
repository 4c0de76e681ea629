/*
 * Packs a composable call and its arguments into one Action2 so it can be invoked later with a
 * Composer as the first argument. kind picks which of four composables runs, and the four Object
 * fields are cast to that composable's parameter types. Each branch ignores the second invoke
 * argument and passes updateChangedFlags(1) as the change flags.
 */
package app.syritro.ui;

import ui.sections.InternetSectionContentKt;

import functions.Action0;
import functions.Action2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import localization.Translator;

import kotlin.Unit;

import kotlinx.collections.immutable.ImmutableList;

import pin.Pin;

import my.beeline.hub.ui.auth.pin.ui.PinKeyboardKt;

import diagnostics.DiagnosticsUtilsKt;

import modifiers.ElementModifier;

public final class ActionFunction implements Action2 {
    // Selects which composable this lambda renders
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The int i argument is not stored; kind must match the argument types, because a mismatch
     * only shows up as a ClassCastException in invoke.
     */
    public ActionFunction(Object obj, Object obj2, Object obj3, Object obj4, int i, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                SyriTroBottomSheetKt.SyriTroBottomSheetContent((Translator) first, (Action0) second, (Action0) this.third, (Action0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                InternetSectionContentKt.TotalSpentResourcesWithCategories((String) first, (String) second, (ImmutableList) this.third, (Modifier) this.fourth, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer2 = (Composer) obj;
                PinKeyboardKt.PinKeyboard((Pin) this.first, (Action0) this.second, (Action0) this.third, (Action0) this.fourth, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here, including the 3 set by the five-argument
            // constructor.
            default:
                Composer composer4 = (Composer) obj;
                DiagnosticsUtilsKt.DiagnosticsRow((String) this.first, (String) this.third, (Action0) this.second, (ElementModifier) this.fourth, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores str2 in third and function0 in second, and the default branch reads them back in that
     * swapped order, so DiagnosticsRow still receives (str, str2, function0, elementModifier).
     */
    public ActionFunction(String str, String str2, Action0 function0, ElementModifier elementModifier, int i) {
        this.kind = 3;
        this.first = str;
        this.third = str2;
        this.second = function0;
        this.fourth = elementModifier;
    }
}
