/*
 * Re-invokes one of two composables with a captured int of change flags and two captured objects.
 * Branch 0 renders NewsLayout with f$1 as the NewsData and f$2 as the click callback; any other
 * $r8$classId renders DashboardHeader.showProfileInfo with f$2 as the Modifier.
 */
package app.news.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.news3.NewsData;

import app.di5.DashboardView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.dashboard.components.DashboardHeader;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final /* synthetic */ class ContentLambda implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;

    /**
     * Parameter order differs from field order: obj goes to f$1, i to f$0, obj2 to f$2, and the
     * last int is the branch id.
     */
    public /* synthetic */ ContentLambda(Object obj, int i, Object obj2, int i2) {
        this.$r8$classId = i2;
        this.f$1 = obj;
        this.f$2 = obj2;
        this.f$0 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The captured flags have their lowest bit set before updateChangedFlags, e.g. f$0
                // = 6 becomes 7; the Integer argument passed to invoke is not consulted.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1);
                Object obj3 = this.f$2;
                // This case always passes Modifier.Companion, so f$2 is used only as the click
                // callback here.
                NewsLayoutKt.NewsLayout((NewsData) this.f$1, (Function1) obj3, Modifier.Companion, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.f$0 | 1);
                Modifier modifier2 = (Modifier) this.f$2;
                DashboardHeader.showProfileInfo((DashboardView) this.f$1, modifier2, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
