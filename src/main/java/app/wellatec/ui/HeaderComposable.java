/*
 * Defers one of four Compose rendering calls until a Composer is supplied: the constructor stores
 * a variant, a first argument and a Modifier, and invoke casts the Composer, selects the call by
 * variant and passes the stored values on, returning Unit.INSTANCE. The second value is typed as
 * Modifier from the start, so only first is cast loosely.
 */
package app.wellatec.ui;

import accountdialog.AccountDialogBottomSheetContentKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.fmc.constructor.TvSubscription;
import app.fmc.constructor2.HomeTvComponentKt;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.feature.header.api.model.WeldeTecAccountState;
import my.beeline.hub.telcosdui.data.dto.AccordeonsSectionDto;
import priceplan3.PricePlanOfferComponentImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderComposable implements Function2 {
    public final int variant;
    public final Object first;
    /**
     * Variants 0 and 2 narrow this to Modifier.Companion, so they need the bare Modifier object; a
     * chained modifier such as Modifier.padding(...) would throw ClassCastException there.
     */
    public final Modifier modifier;

    public HeaderComposable(Object first, Modifier modifier, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        int variant = this.variant;
        Composer composer = (Composer) rawComposer;
        switch (variant) {
            // first must be an AccordeonDto; this branch and the next two derive flags from 1,
            // while the renderContent default uses 7.
            case 0: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AccordeonComponentKt.AccordeonComponent((AccordeonsSectionDto.AccordeonDto) first, (Modifier.Companion) modifier, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                AccountDialogBottomSheetContentKt.WeldeTecAccountField((WeldeTecAccountState) first, modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                HomeTvComponentKt.PopulateTvIncludedSubscriptions((TvSubscription) first, (Modifier.Companion) modifier, composer, flags);
                return Unit.INSTANCE;
            }
            // Covers 3 and any other unmatched variant; first must then be a
            // PricePlanOfferComponentImpl.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                ((PricePlanOfferComponentImpl) first).renderContent(modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
