/*
 * Renders one of two composables chosen by kind. It casts three stored Object fields to the types
 * each composable expects and takes the Composer from the first invoke argument. Kind 0 gives the
 * swipeable notification content; any other kind gives the specialist-on-the-way block.
 */
package app.notification;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.detailing.component.PlanComponent;

import androidx.compose.runtime.RecomposeScopeImplKt;

import my.beeline.android.syritro.features.orders.ui.details.SyriTroOrderSpecialistOnTheWayKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import localization.Translator;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Parameter order differs from the other lambdas here: the three payload objects come first
     * and kind comes last.
     */
    public ContentLambda(Object first, Object second, Object third, int generation, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // kind selects which composable this lambda renders
        switch (this.kind) {
            // Third must be exactly Modifier.Companion here; in the other branch the same field is
            // cast to a Function0 instead.
            case 0:
                NotificationSwipeableContentKt.NotificationSwipeableContent(
                    (PlanComponent) this.first,
                    (Function2) this.second,
                    (Modifier.Companion) this.third,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(7),
                    0);
                return Unit.INSTANCE;
            default:
                SyriTroOrderSpecialistOnTheWayKt.SpecialistOnTheWay(
                    (Translator) this.first,
                    (String) this.second,
                    (Function0) this.third,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
