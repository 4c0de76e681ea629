/*
 * Provides one restart lambda shared by eight different composables. The variant fixed at
 * construction picks which function is called, and the three stored objects are cast to that
 * function's parameter types when invoke runs. Compose calls invoke with a composer and an
 * integer. The integer is only checked to be an Integer, because each case passes its own fixed
 * flag. An object of the wrong type for a variant fails with a ClassCastException at invoke time,
 * not when the lambda is built.
 */
package agnostic;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fmc.constructor.FmcPricePlanConstructorScreenKt;
import app.fmc.constructor.PlanOption;
import app.fmc.constructor.FmcConstructorViewModel;

import localization.Translator;

import app.hitter.compose.GoToHitterButtonKt;
import app.showcase.ui.BrireTecOnlineCinemaKt;
import app.collections.ImmutableList;
import app.showcase.ui2.ShowcaseSheetContentKt;
import app.showcase.model.ShowcaseCategories;
import showcase.DefaultShowcaseComponent;
import app.showcase.stories2.StoriesState;
import app.stories2.StoriesLayoutKt;
import app.playlists.PlaylistItemKt;
import my.beeline.hub.coredata.models.showcase.ui.hitter.Playlist;
import ui.dashboard.components.DashboardErrorData;
import ui.dashboard.components.DashboardErrorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dashboard.SpecialOffer2;

import kotlin.Unit;

public final class ContentDispatch implements Function2 {

    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContentDispatch(Object obj, Object obj2, Object obj3, int i, int i2) {
        // Only the last int argument is stored, and it selects the case in invoke.
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Values 0 to 6 each map to one composable. Any other value, including a negative one,
        // falls through to the dashboard error screen.
        switch (this.variant) {
            case 0:
                AgnosticContentKt.SpecialOfferCard((SpecialOffer2) this.first, (Function0) this.second, (Modifier.Companion) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // Variant 1 expects first to be a String and second an ImmutableList. It also
                // passes a different fixed flag from the other cases.
                BrireTecOnlineCinemaKt.brireTecOnlineCinema((String) this.first, (ImmutableList) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 2:
                ShowcaseSheetContentKt.ShowcaseSheetContent((DefaultShowcaseComponent) this.first, (ShowcaseCategories) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                FmcPricePlanConstructorScreenKt.expandableCard((Translator) this.first, (PlanOption) this.second, (FmcConstructorViewModel) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                // This variant calls its target in a different argument order: flag and composer
                // first, then third, first and second. The stored objects must still follow the
                // usual order.
                GoToHitterButtonKt.GoToHitterButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, (Modifier.Companion) this.third, (String) this.first, (Function0) this.second);
                return Unit.INSTANCE;
            case 5:
                // Here second must be a Modifier and third a Function1, which is the reverse of
                // the slot types most other cases use.
                StoriesLayoutKt.StoriesLayout((StoriesState) this.first, (Modifier) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                PlaylistItemKt.showPlaylistItem((Playlist) this.first, (Function0) this.second, (Modifier) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                DashboardErrorKt.dashboardError((DashboardErrorData) this.first, (Function0) this.second, (Modifier.Companion) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
