/*
 * Replays one of two composable calls with a given Composer, chosen by a switchCase fixed at
 * construction. Case 0 draws SnackbarKt.PermissionDialog, and any other value draws
 * PlaylistHeaderLayoutKt.GoToHitterBanner. The three Object slots change meaning with the case and
 * are cast only inside invoke, so a mismatched argument fails with ClassCastException when the
 * lambda is invoked, not when it is built.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.banner2.BannerData;
import app.hitter.compose.PlaylistHeaderLayoutKt;
import app.popup.PermissionDialogModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableCallB implements Function2 {
    public final int switchCase;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final int changedBits;

    /**
     * switchCase is the last constructor argument even though it is stored first, and changedBits
     * is the fourth.
     */
    public ComposableCallB(Object obj, Object obj2, Object obj3, int changedBits, int switchCase) {
        this.switchCase = switchCase;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg2 = obj3;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (ComposableCallB.this.switchCase) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) i).intValue();
                // Setting the low bit forces recomposition of the repeated call; for example, 0
                // becomes 1 before RecomposeScopeImplKt.updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(ComposableCallB.this.changedBits | 1);
                Modifier modifier = (Modifier) ComposableCallB.this.arg1;
                Function3 onAction = (Function3) ComposableCallB.this.arg2;
                SnackbarKt.PermissionDialog((PermissionDialogModel) ComposableCallB.this.arg0, modifier, onAction, composer2, changedFlags);
                return Unit.INSTANCE;

            default:
                Composer composer3 = (Composer) composer;
                ((Integer) i).intValue();
                // Both branches set the low bit the same way, so the default branch also replays
                // as a forced call.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(ComposableCallB.this.changedBits | 1);
                // In this branch arg1 is the click callback and arg2 the modifier, the reverse of
                // case 0, where arg1 is the Modifier and arg2 the Function3.
                uf.a_2 onClick = (uf.a_2) ComposableCallB.this.arg1;
                Modifier.Companion modifier2 = (Modifier.Companion) ComposableCallB.this.arg2;
                PlaylistHeaderLayoutKt.GoToHitterBanner((BannerData) ComposableCallB.this.arg0, onClick, modifier2, composer3, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
