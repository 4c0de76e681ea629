/*
 * Serves as the restart body for two composables, selected by $r8$classId: 0 re-renders
 * ProfileSettingsContentKt.DocumentBlock, and any other value re-renders Theme.themeLocal. Both
 * branches pass the captured objects, the stored $$changed flags with the lowest bit set through
 * updateChangedFlags, and $$default unchanged. The object fields are loosely typed, so their
 * meaning depends on the branch and each is cast at the call.
 */
package app.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import core.ChatTypeHolder;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.designsystem.theme.Brand;
import app.designsystem.theme.Theme;
import app.designsystem.theme.ThemeVariant;

public final class DialogLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $$default;
    /**
     * Declared as ChatTypeHolder but cast to Function0 in branch 0 and to Function2 otherwise. The
     * stored object must therefore implement the function type of its branch, or invoke throws
     * ClassCastException.
     */
    public final /* synthetic */ ChatTypeHolder $dismissDialog;
    public final /* synthetic */ Object $returnHitResult;
    public final /* synthetic */ Object $text;

    public /* synthetic */ DialogLambda(Object obj, Object obj2, ChatTypeHolder chatTypeHolder, int i, int i2, int i3) {
        this.$r8$classId = i3;
        this.$returnHitResult = obj;
        this.$text = obj2;
        this.$dismissDialog = chatTypeHolder;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iT = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 function0 = (Function0) this.$dismissDialog;
                int i = this.$$default;
                ProfileSettingsContentKt.DocumentBlock((String) this.$returnHitResult, (Modifier) this.$text, function0, composer, iT, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iT2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function2 function2 = (Function2) this.$dismissDialog;
                int i2 = this.$$default;
                // In this branch $returnHitResult must be a ThemeVariant and $text a Brand.
                Theme.themeLocal((ThemeVariant) this.$returnHitResult, (Brand) this.$text, function2, composer2, iT2, i2);
                return Unit.INSTANCE;
        }
    }
}
