/*
 * Defers one of three composables that each take a content value, a modifier and changed flags.
 * Kind 0 draws SubscriptionFeeCostInfo, kind 1 draws ExchangeText, and any other kind draws
 * showcaseContent. The content field is an Object cast per kind, so kinds 0 and 1 need a String
 * and a Modifier.Companion, while the default needs a DefaultShowcaseComponent.
 */
package solsarix.component;

import app.showcase.ui2.ShowcaseContentKt;
import showcase.DefaultShowcaseComponent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import balance.exchange.ui.ExchangeRateDisplayKt;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final int changedFlags;
    public final Object content;
    public final Modifier modifier;

    /**
     * Argument order differs from field order: the third parameter is the changed flags and the
     * fourth is the kind.
     */
    public ScreenContentLambda(Object obj, Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.content = obj;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object result;
        int i = this.kind;
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Bit 0 is set on the stored flags before conversion; a stored 0 becomes
                // updateChangedFlags(1).
                SolsaRixDetailsComponentKt.SubscriptionFeeCostInfo((java.lang.String) this.content, (Modifier.Companion) this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                result = Unit.INSTANCE;
                break;
            case 1:
                ExchangeRateDisplayKt.ExchangeText((java.lang.String) this.content, (Modifier.Companion) this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                result = Unit.INSTANCE;
                break;
            default:
                // Only this branch accepts any Modifier, because the other two cast to
                // Modifier.Companion.
                ShowcaseContentKt.showcaseContent((DefaultShowcaseComponent) this.content, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
