/*
 * Composable-lambda object that renders one of four composables chosen by kind. It passes its two
 * stored Object arguments, the stored Modifier and the Composer received as the first invoke
 * argument. The arguments stay untyped and are cast only when invoked, so the creator must pair
 * each kind with objects of the matching types or invoke fails with ClassCastException. Every
 * branch returns Unit.
 */
package app.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.colors.StickyNotification;

import ui.dashboard.components.DashboardNewTariffBlockKt;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dashboard.WeldeTecTariffModel;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import velveria.detail.component.IncludedBlock;

import rating.ui.RatingBarContentKt;

import zalnono.RatingModel;

public final class ActionLambda implements Function2 {
    /**
     * Branch selector: 0, 1 and 2 pick specific composables, and any other value falls through to
     * the tariff block.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Modifier modifier;

    public ActionLambda(int generation, int kind, Modifier modifier, Object first, Object second) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // kind selects which composable this lambda renders
        switch (this.kind) {
            // Casts first to a Function2 and second to a StickyNotificationModel; the
            // changed-flags argument is produced by updateChangedFlags.
            case 0:
                NotificationSwipeableContentKt.StickyNotification(
                    (Function2) this.first,
                    (StickyNotification.StickyNotificationModel) this.second,
                    this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            // Here the modifier must be exactly Modifier.Companion, not a chained Modifier, or the
            // cast fails.
            case 1:
                IncludedBlock.includedBlock(
                    (String) this.first,
                    (ImmutableList) this.second,
                    (Modifier.Companion) this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                RatingBarContentKt.RatingBar(
                    (Function1) this.first,
                    (RatingModel) this.second,
                    this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                DashboardNewTariffBlockKt.TariffBlock(
                    (Function0) this.first,
                    (WeldeTecTariffModel) this.second,
                    this.modifier,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
