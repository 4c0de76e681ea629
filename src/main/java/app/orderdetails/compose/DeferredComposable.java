/*
 * Holds up to three arguments and replays one of two composable calls as a Function2: classId 0
 * draws an orders list, and any other classId draws a visit info block. Both branches OR the
 * stored changed flags with 1 before updateChangedFlags, then return Unit.
 */
package app.orderdetails.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.torralin.ui.WeldeTecOrderDetailsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import localization.Translator;

import java.util.ArrayList;

import my.beeline.hub.feature.torralin.model.VisitInfoState;

public final class DeferredComposable implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * The meaning of first, second and third depends on classId. For 0 they must be a Function1,
     * an ArrayList and a Translator; otherwise they must be a VisitInfoState, a Function0 and a
     * Modifier. Wrong types fail with ClassCastException only at invoke time.
     */
    public DeferredComposable(Object obj, Object obj2, Object obj3, int changed, int classId) {
        this.classId = classId;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i7 = this.classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i7) {
            case 0:
                int i10 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Function1 function1 = (Function1) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                Translator translator = (Translator) this.third;
                SyriTroOrdersListKt.SyriTroOrdersList(function1, arrayList, translator, composer, i10);
                return Unit.INSTANCE;
            default:
                int i11 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VisitInfoState visitInfoState = (VisitInfoState) this.first;
                Function0 onDownloadSpeedTestClick = (Function0) this.second;
                Modifier modifier = (Modifier) this.third;
                WeldeTecOrderDetailsContentKt.VisitInfo(visitInfoState, onDownloadSpeedTestClick, modifier, composer, i11);
                return Unit.INSTANCE;
        }
    }
}
