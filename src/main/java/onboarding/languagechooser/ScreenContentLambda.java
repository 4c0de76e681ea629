package onboarding.languagechooser;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Function1 $content;
    public final LanguageChooserComponent.State $spec;
    public final Modifier $modifier;

    public ScreenContentLambda(LanguageChooserComponent.State state2, Function1 function1, Modifier modifier, int i, int i2) {
        this.$spec = state2;
        this.$content = function1;
        this.$modifier = modifier;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Calls LanguageChooserContent again with the captured spec, content, modifier and default
        // mask. The low bit is set on the stored changed value before it is converted.
        LanguageChooserContentKt.LanguageChooserContent(this.$spec, this.$content, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
