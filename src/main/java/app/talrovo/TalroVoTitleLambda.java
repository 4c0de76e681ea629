/*
 * Composable lambda that draws one of two title-and-text rows with the stored modifier. Index 0
 * draws the alarm command item, and any other index draws the service info item. Each target gets
 * its own fixed flags at call time.
 */
package app.talrovo;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import app.b2b.description.ServiceDescriptionComposablesKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class TalroVoTitleLambda implements Function2 {
    public final String $title;
    public final String $text;
    public final Modifier $modifier;
    /**
     * Chooses the target in invoke. Any value other than 0, including negative ones, takes the
     * service info branch.
     */
    public final int index;

    // The changed flags in i are not kept; each composable gets fixed flags.
    public TalroVoTitleLambda(String str, String str2, Modifier modifier, int i, int i2) {
        this.index = i2;
        this.$title = str;
        this.$text = str2;
        this.$modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.index;
        Composer composer = (Composer) obj;
        switch (index) {
            case 0:
                // Both targets take their arguments in the order flags, composer, modifier, title,
                // text. Only the flag value differs, 1 here and 385 below.
                TalroVoAlarmScreenKt.alarmCommandItem(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.$modifier, this.$title, this.$text);
                return Unit.INSTANCE;
            default:
                ServiceDescriptionComposablesKt.ServiceInfoItemContent(RecomposeScopeImplKt.updateChangedFlags(385), composer, this.$modifier, this.$title, this.$text);
                return Unit.INSTANCE;
        }
    }
}
