/*
 * Restart lambdas for four composables chosen by kind: a search item, a top horizontal pager, a
 * dev panel label and a games layout. invoke takes the composer from its first argument, ignores
 * the second, and casts the two generic slots to the types each target expects.
 */
package address;

import androidx.compose.runtime.Composer;
import B1.M_2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.lambdas.BottomSheetSlot;
import app.games2.Games;
import kotlin.Unit;
import pager.PagerComponent;
import pager.TopHorizontalPagerKt;
import showcase.games.ui.GamesLayoutKt;
import ui.devpanel.DevPanelComposables;

public final class DelegateLambda implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final androidx.compose.ui.e_2 modifier;
    public final int changedFlags;
    public final int kind;

    /**
     * Always kind 2; the int i is not stored, and i2 becomes changedFlags, which invoke forwards
     * as the label's last argument rather than as changed flags.
     */
    public DelegateLambda(String str, androidx.compose.ui.e_2.a_2 modifierCompanion, M_2 m2, int i, int i2) {
        this.kind = 2;
        this.second = str;
        this.modifier = modifierCompanion;
        this.first = m2;
        this.changedFlags = i2;
    }

    /**
     * Argument order differs from field order: the first int is the changed flags and the second
     * is the kind.
     */
    public DelegateLambda(int i, int i2, androidx.compose.ui.e_2 modifier, Object obj, Object obj2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // SearchItem takes the flags first and casts the modifier to the Modifier
                // companion type, so kind 0 needs that type stored in modifier.
                AddressBottomSheetComponentKt.SearchItem(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), composer, (androidx.compose.ui.e_2.a_2) this.modifier, (String) this.second, (kotlin.jvm.functions.Function0) this.first);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                TopHorizontalPagerKt.TopHorizontalPager((PagerComponent) this.first, (BottomSheetSlot) this.second, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                // A fixed updateChangedFlags(7) goes in the changed-flags position here.
                DevPanelComposables.DevPanelLabel((String) this.second, (androidx.compose.ui.e_2.a_2) this.modifier, (M_2) this.first, composer3, RecomposeScopeImplKt.updateChangedFlags(7), this.changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) obj;
                // Any kind other than 0, 1 or 2 renders the games layout, with first cast to Games
                // and second to a Function1.
                GamesLayoutKt.GamesLayout((Games) this.first, (kotlin.jvm.functions.Function1) this.second, this.modifier, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
