/*
 * Serves as the restart body for five composables, chosen by $r8$classId: 0 ImeiStatus, 1
 * AdditionalFreeServiceBlock, 2 SelectServiceSnackbar, 3 dynamicElementContainer, and any other
 * value HitterReferralContent. The $text and $action fields are loosely typed, change meaning per
 * branch and are cast at each call, while $modifier is always a Modifier. Each branch passes a
 * fixed constant to updateChangedFlags rather than stored flags, and ignores the int handed to
 * invoke.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import elroVex.ui.settings.SettingsSelectServicesScreenKt;
import identification.DynamicScreenKt2;
import velveria.detail.component.AdditionalFreeServiceBlock;
import app.compose.lambdas.BottomSheetSlot;
import app.dashboard4.HitterReferralContentKt;
import app.dashboard4.HitterReferralResultDialog;
import kotlinx.collections.immutable.ImmutableList;

public final class ScreenContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object $action;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ Object $text;

    /**
     * Always selects branch 0 and ignores its int. $text takes the String and $action the click
     * action.
     */
    public ScreenContentLambda(int i, Modifier modifier, String str, Function0 function0) {
        this.$r8$classId = 0;
        this.$text = str;
        this.$modifier = modifier;
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iT = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier modifier = this.$modifier;
                Function0 function0 = (Function0) this.$action;
                ProfileSettingsContentKt.ImeiStatus(iT, composer, modifier, (String) this.$text, function0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Branch 1 expects $text to be a String and $action an ImmutableList.
                AdditionalFreeServiceBlock.AdditionalFreeServiceBlock((String) this.$text, (ImmutableList) this.$action, this.$modifier, composer2, iT2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT3 = RecomposeScopeImplKt.updateChangedFlags(49);
                SettingsSelectServicesScreenKt.SelectServiceSnackbar((String) this.$text, (BottomSheetSlot) this.$action, this.$modifier, composer3, iT3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT4 = RecomposeScopeImplKt.updateChangedFlags(385);
                // Branch 3 expects $text to be a List and $action a Function1; a value of the
                // wrong type throws ClassCastException here.
                DynamicScreenKt2.dynamicElementContainer((List) this.$text, (Function1) this.$action, this.$modifier, composer4, iT4);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT5 = RecomposeScopeImplKt.updateChangedFlags(385);
                HitterReferralContentKt.HitterReferralContent((Function0) this.$action, (HitterReferralResultDialog.HitterReferralLocalization) this.$text, this.$modifier, composer5, iT5);
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects branch 4, the default branch, and ignores its int. $action holds the Function0 and
     * $text the localization object.
     */
    public ScreenContentLambda(Function0 function0, HitterReferralResultDialog.HitterReferralLocalization hitterReferralLocalization, Modifier modifier, int i) {
        this.$r8$classId = 4;
        this.$action = function0;
        this.$text = hitterReferralLocalization;
        this.$modifier = modifier;
    }

    /**
     * General form: the second int becomes $r8$classId and the first is ignored, so
     * ScreenContentLambda(x, 0, m, s, f) builds the same state as the first constructor. A value
     * of 4 or above, or any negative value, reaches the default HitterReferralContent branch.
     */
    public /* synthetic */ ScreenContentLambda(int i, int i2, Modifier modifier, Object obj, Object obj2) {
        this.$r8$classId = i2;
        this.$text = obj;
        this.$modifier = modifier;
        this.$action = obj2;
    }
}
