/*
 * Serves as the restart body for four composables, picked by $r8$classId: 0 ChangeSimBlock, 1
 * ChangePasswordSection, 2 CountryListContent, and any other value ObbeFenEmptyScreen. Each of the
 * loosely typed fields can hold a Modifier, a String or a function depending on the constructor,
 * and each call casts them back. Flags come from a constant passed to updateChangedFlags, and the
 * int given to invoke is discarded.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import localization.Translator;
import routing.ChangePasswordScreens;

import app.domain.password.ChangePasswordSectionKt;
import obbefen.ui.ObbeFenContentKt;
import kotlinx.collections.immutable.ImmutableList;
import roaming.ui.B2BRoamingScreenContent;

public final class SectionLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object $action;
    public final /* synthetic */ Object $content;
    public final /* synthetic */ Object $text;

    /**
     * Selects branch 1; the int is ignored.
     */
    public SectionLambda(Translator translator, ChangePasswordScreens changePasswordScreens, String str, int i) {
        this.$r8$classId = 1;
        this.$text = translator;
        this.$action = changePasswordScreens;
        this.$content = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iT = RecomposeScopeImplKt.updateChangedFlags(1);
                // Branch 0 reads $text as the Modifier, $content as the String and $action as the
                // click action.
                Modifier modifier = (Modifier) this.$text;
                Function0 function0 = (Function0) this.$action;
                ProfileSettingsContentKt.ChangeSimBlock(iT, composer, modifier, (String) this.$content, function0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ChangePasswordSectionKt.ChangePasswordSection((Translator) this.$text, (ChangePasswordScreens) this.$action, (String) this.$content, composer2, iT2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Branch 2 casts $action to Modifier.Companion, so only the default Modifier
                // object is accepted here, and $text holds the Function1.
                B2BRoamingScreenContent.CountryListContent((ImmutableList) this.$content, (Function1) this.$text, (Modifier.Companion) this.$action, composer3, iT3);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT4 = RecomposeScopeImplKt.updateChangedFlags(385);
                ObbeFenContentKt.ObbeFenEmptyScreen(iT4, composer4, (Modifier) this.$text, (String) this.$content, (String) this.$action);
                return Unit.INSTANCE;
        }
    }

    /**
     * The second int picks the branch and the first is ignored. The object arguments fill
     * $content, $text and $action, in that order.
     */
    public /* synthetic */ SectionLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.$r8$classId = i2;
        this.$content = obj;
        this.$text = obj2;
        this.$action = obj3;
    }

    /**
     * Selects branch 3. The first String becomes $content and the second becomes $action, so
     * ObbeFenEmptyScreen receives them in the order given: SectionLambda(a, b, m, 0) renders with
     * a and then b.
     */
    public SectionLambda(String str, String str2, Modifier modifier, int i) {
        this.$r8$classId = 3;
        this.$content = str;
        this.$action = str2;
        this.$text = modifier;
    }
}
