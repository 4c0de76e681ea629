/*
 * Stores the arguments of one of two composable calls and replays that call when Compose invokes
 * it with a Composer and an Int. The first constructor sets variant 0, which leads to
 * WeldeTecChangePasswordConfirmationBottomSheet; the second sets variant 1, which leads to
 * TransactionListByDateContent. payload and callback are held as general types and cast back in
 * invoke, so their real types must match the variant the constructor chose.
 */
package welvaro;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

import kotlinx.collections.immutable.ImmutableList;

import app.transaction.compose.TransactionListByDateContentKt;

public final class BannerComposable implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final String text;
    public final Object payload;
    public final kotlin.Function callback;
    public final Modifier modifier;

    /**
     * The leading int is not stored; payload becomes the bottom sheet's action and callback its
     * onConfirm.
     */
    public BannerComposable(int ignored, Modifier modifier, String text, kotlin.jvm.functions.Function0 payload, kotlin.jvm.functions.Function0 callback) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A variant of 1, set only by the second constructor, falls to default; no constructor
        // sets any other value.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Uses a changed mask of 1 whatever Int is passed to invoke; that Int is unboxed
                // and then dropped.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.payload;
                kotlin.jvm.functions.Function0 onConfirm = (kotlin.jvm.functions.Function0) this.callback;
                WeldeTecChangePasswordConfirmationBottomSheetKt.WeldeTecChangePasswordConfirmationBottomSheet(this.modifier, this.text, action, onConfirm, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                kotlin.jvm.functions.Function1 onTransactionClick = (kotlin.jvm.functions.Function1) this.callback;
                Modifier modifier2 = this.modifier;
                String str = this.text;
                // Here payload must be an ImmutableList. Only the second constructor stores one.
                TransactionListByDateContentKt.TransactionListByDateContent(str, (ImmutableList) this.payload, onTransactionClick, modifier2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    public BannerComposable(int ignored, ImmutableList payload, Modifier modifier, String text, kotlin.jvm.functions.Function1 callback) {
        this.variant = 1;
        this.payload = payload;
        this.modifier = modifier;
        this.text = text;
        this.callback = callback;
    }
}
