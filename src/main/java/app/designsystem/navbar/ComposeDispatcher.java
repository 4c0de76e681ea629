/*
 * Packs four different composable calls into one Function2, so that a stored object can replay the
 * call later. classId picks the branch, closeVisible carries the main argument and modifier the
 * Modifier. The changed constructor argument is not stored, so each branch passes its own constant
 * to updateChangedFlags.
 */
package app.designsystem.navbar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import agnostic2.DefaultAgnosticComponent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.internal.ComposableLambda;

import app.hitter.compose.PlaylistHeaderLayoutKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist;

import app.shop.model.BenefitModel;

import tariff.component.TariffCardKt;

public final class ComposeDispatcher implements Function2 {
    public final int classId;
    public final Object closeVisible;
    public final Modifier modifier;

    /**
     * closeVisible must match classId: a Function2 for 0, a Playlist for 1, a BenefitModel for 2,
     * and a DefaultAgnosticComponent for any other value, for example 5. A mismatch fails with
     * ClassCastException only when invoke runs.
     */
    public ComposeDispatcher(Object closeVisible, Modifier modifier, int changed, int classId) {
        this.classId = classId;
        this.closeVisible = closeVisible;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i7 = this.classId;
        Composer $composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i7) {
            case 0:
                int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(7);
                // Case 0 also casts modifier to Modifier.Companion, so only the bare companion
                // object works here, not a chained modifier.
                TopAppBarKt.InitiumTopAppBarTitle((kotlin.jvm.functions.Function2) closeVisible, (Modifier.Companion) modifier, $composer, $changed$iv, 0);
                return Unit.INSTANCE;
            case 1:
                int $changed$iv2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PlaylistHeaderLayoutKt.PlaylistItem((Playlist) closeVisible, modifier, $composer, $changed$iv2);
                return Unit.INSTANCE;
            case 2:
                int $changed$iv3 = RecomposeScopeImplKt.updateChangedFlags(391);
                Composer $composer2 = $composer;
                BenefitModel bm2 = (BenefitModel) closeVisible;
                TariffCardKt.benefitBlock(bm2, modifier, $composer2, $changed$iv3);
                return Unit.INSTANCE;
            default:
                int $changed$iv4 = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultAgnosticComponent) closeVisible).renderContent(modifier, $composer, $changed$iv4);
                return Unit.INSTANCE;
        }
    }
}
