/*
 * One recomposition lambda shared by two composables. The kind field, fixed by whichever
 * constructor runs, decides whether invoke replays LifestyleItemsGrid or FmcOffers. The generic
 * Object fields hold values of different types for each kind, and invoke casts them back. A new
 * kind therefore needs both a constructor and a matching branch.
 */
package lifestyle;

import actions.ActionsList;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dashboard.weldetec.SolsaRixList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.lifestyle.di.LifestyleComponent;
import app.dashboard.viewholders.FmcOffersKt;

public final class BannerLayoutWrapper implements Function2 {
    /**
     * Holds a Function0 for kind 0 and an ActionsList for kind 1.
     */
    public final Object actions;
    public final boolean enabled;
    /**
     * The roles of flags and flags2 swap between kinds. Each branch sends one of them through
     * updateChangedFlags and passes the other one unchanged.
     */
    public final int flags;
    public final int flags2;
    // 0: lifestyle items grid, 1: FMC offers
    public final int kind;
    public final Modifier.Companion modifier;
    public final Function1 onClick;
    /**
     * Holds a LifestyleState for kind 0 and a String for kind 1.
     */
    public final Object title;
    /**
     * Holds a Function0 for kind 0 and a SolsaRixList for kind 1.
     */
    public final Object icon;

    /**
     * Grid form: the state, two callbacks and the click handler go into title, icon, actions and
     * onClick.
     */
    public BannerLayoutWrapper(LifestyleComponent.LifestyleState state, Function0 icon, Function0 actions, Function1 onClick, Modifier.Companion modifier, boolean enabled, int flags, int flags2) {
        this.kind = 0;
        this.title = state;
        this.icon = icon;
        this.actions = actions;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Offers form: title, offers and actions go into title, icon and actions. The casts in the
     * default branch rely on this mapping.
     */
    public BannerLayoutWrapper(String title, SolsaRixList offers, Modifier.Companion modifier, ActionsList actions, boolean enabled, Function1 onClick, int flags, int flags2) {
        this.kind = 1;
        this.title = title;
        this.icon = offers;
        this.modifier = modifier;
        this.actions = actions;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Any kind other than 0 falls to the default branch. Only the second constructor sets such
        // a value.
        switch (kind) {
            case 0:
                // For kind 0, flags2 with bit 1 set goes through updateChangedFlags. For example,
                // 8 becomes 9. flags is passed as-is as the item flags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
                boolean enabled = this.enabled;
                int itemFlags = this.flags;
                LifestyleItemsKt.LifestyleItemsGrid((LifestyleComponent.LifestyleState) this.title, (Function0) this.icon, (Function0) this.actions, this.onClick, this.modifier, enabled, itemFlags, composer, flags);
                return Unit.INSTANCE;
            default:
                // For kind 1 it is the other way round: flags|1 goes through updateChangedFlags
                // and flags2 is passed unchanged.
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 onClick = this.onClick;
                int flags3 = this.flags2;
                FmcOffersKt.FmcOffers((String) this.title, (SolsaRixList) this.icon, this.modifier, (ActionsList) this.actions, this.enabled, onClick, composer, flags2, flags3);
                return Unit.INSTANCE;
        }
    }
}
