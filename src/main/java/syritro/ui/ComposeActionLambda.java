/*
 * Two-argument function that takes a Composer and a change mask and calls one of five composables
 * chosen by variant. It passes data and extra as that composable's first two arguments. The mask
 * given to the composable is never the incoming one: each call ORs 1 into the stored changed value
 * and runs it through updateChangedFlags.
 */
package syritro.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.android.syritro.features.block.model.SyriTroBlockType;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.fmc.constructor.HomeTvItem;
import app.fmc.constructor2.HomeTvComponentKt;
import app.services4.Service2;
import app.showcase.ui2.ShowcaseContentKt;

import chatlist.ui.ChatsListScreenKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import my.beeline.hub.feature.pin.feature.create.root.CreatePinRootContentKt;
import my.beeline.hub.feature.pin.feature.create.root.DefaultCreatePinRootComponent;

import showcase.DefaultShowcaseComponent;

public final class ComposeActionLambda implements Function2 {
    public final int variant;
    public final Object data;
    public final Object extra;
    /**
     * Change mask captured at construction. Every branch reuses it, so each invocation forwards
     * the same flags.
     */
    public final int changed;

    public ComposeActionLambda(Object data, int changed, Object extra, int variant) {
        this.variant = variant;
        this.data = data;
        this.extra = extra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Variants 0 to 3 are explicit. Every other value draws CounterBadge.
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // For example, a stored changed of 6 becomes 6 | 1 = 7 before updateChangedFlags
                // is applied.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SyriTroBlockStatusKt.BlockBody((SyriTroBlockType) this.data, (Translator) this.extra, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShowcaseContentKt.showPartnerAgreementDialog((DefaultShowcaseComponent) this.data, (Service2) this.extra, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // extra must be the Function1 that TvChannelPricePlan takes as its second
                // argument.
                HomeTvComponentKt.TvChannelPricePlan((HomeTvItem) this.data, (Function1) this.extra, composer4, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer5 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CreatePinRootContentKt.renderContent((DefaultCreatePinRootComponent) this.data, (Modifier) this.extra, composer5, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // data is cast to Integer for CounterBadge, so it must hold a boxed Integer or
                // null.
                ChatsListScreenKt.CounterBadge((Integer) this.data, (Modifier) this.extra, composer6, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
