/*
 * Replays one of two composable calls that both take a text, a modifier, a Composer and a flags
 * word. switchCase 0 calls TransactionListByDateContentKt.EmptyTransactionListContent, and any
 * other value calls TariffCardBlockKt.MiniHeader. Both branches pass the constant 1 through
 * updateChangedFlags.
 */
package app.transaction.compose;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.velveria.component.TariffCardBlockKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ComposableCallF implements Function2 {
    public final int switchCase;
    public final String text;
    public final Modifier modifier;

    /**
     * switchCase comes from the second argument; the constructor takes modifier before text, but
     * both calls take text first.
     */
    public ComposableCallF(int changed, int n, Modifier modifier, String text) {
        this.switchCase = n;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (ComposableCallF.this.switchCase) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String text = ComposableCallF.this.text;
                Modifier modifier = ComposableCallF.this.modifier;
                int transactionListByDate = RecomposeScopeImplKt.updateChangedFlags(1);
                TransactionListByDateContentKt.EmptyTransactionListContent(text, modifier, composer, transactionListByDate);
                return Unit.INSTANCE;

            // Every non-zero switchCase, negative values included, lands here.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                String text2 = ComposableCallF.this.text;
                Modifier modifier2 = ComposableCallF.this.modifier;
                int miniHeader = RecomposeScopeImplKt.updateChangedFlags(1);
                TariffCardBlockKt.MiniHeader(text2, modifier2, composer2, miniHeader);
                return Unit.INSTANCE;
        }
    }
}
