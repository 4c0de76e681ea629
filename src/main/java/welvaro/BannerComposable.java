package welvaro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlinx.collections.immutable.ImmutableList;

import app.transaction.compose.TransactionListByDateContentKt;

/**
 * Variant 0 is the password-change confirmation sheet and variant 1 is the transaction list. Each
 * constructor fixes its own variant, and payload and callback change type with it.
 */
public final class BannerComposable implements uf.p_2 {
    public final int variant;
    public final String text;
    public final Object payload;
    public final kotlin.Function callback;
    public final Modifier modifier;

    public BannerComposable(int ignored, Modifier modifier, String text, uf.a_2 payload, uf.a_2 callback) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.a_2 action = (uf.a_2) this.payload;
                uf.a_2 onConfirm = (uf.a_2) this.callback;
                // This call takes the flags and composer first, before the modifier, text and both
                // actions.
                WeldeTecChangePasswordConfirmationBottomSheetKt.WeldeTecChangePasswordConfirmationBottomSheet(updateChangedFlags, composer, this.modifier, this.text, action, onConfirm);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                uf.l_2 onTransactionClick = (uf.l_2) this.callback;
                Modifier modifier2 = this.modifier;
                String str = this.text;
                // Here payload must be an ImmutableList. Only the second constructor stores one.
                TransactionListByDateContentKt.TransactionListByDateContent(updateChangedFlags2, (ImmutableList) this.payload, composer2, modifier2, str, onTransactionClick);
                return Unit.INSTANCE;
        }
    }

    public BannerComposable(int ignored, ImmutableList payload, Modifier modifier, String text, uf.l_2 callback) {
        this.variant = 1;
        this.payload = payload;
        this.modifier = modifier;
        this.text = text;
        this.callback = callback;
    }
}
