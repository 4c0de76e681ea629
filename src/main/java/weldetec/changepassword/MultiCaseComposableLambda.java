/*
 * A Function2 class that re-runs one of four composables picked by classId: SendOtpStep,
 * OtpComponents.CharView, B2BRoamingDetailsScreenContent or DashboardHeader.showBalance. target
 * and modifier are untyped and are cast separately in each branch. In the last branch, modifier
 * actually holds a Function1. The four-argument constructor can set any id, while the shorter one
 * fixes the id at 1 and stores the text as target.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose2.OtpComponents;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.di5.DashboardView;
import kotlin.Unit;
import my.beeline.hub.feature.b2broaming.ui.productDetails.B2BRoamingDetailsScreenContentKt;
import my.beeline.hub.feature.b2broaming.ui.productDetails.DefaultB2BRoamingDetailsComponent;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.dashboard.components.DashboardHeader;

public final class MultiCaseComposableLambda implements Function2 {
    public final int classId;
    public final int flags;
    public final Object target;
    public final Object modifier;

    /**
     * Fixes classId at 1, so only the CharView branch can run; the text becomes target and is cast
     * back to String there.
     */
    public MultiCaseComposableLambda(int flags, int unusedFlags, Modifier modifier, String text) {
        this.classId = 1;
        this.flags = flags;
        this.target = text;
        this.modifier = modifier;
    }

    public MultiCaseComposableLambda(Object target, int flags, Object modifier, int classId) {
        this.classId = classId;
        this.target = target;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.classId;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (id) {
            case 0:
                // Each branch checks the boxed flag argument, then replaces it with a mask of its
                // own.
                num.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WeldeTecChangePasswordScreenKt.SendOtpStep((ChangePasswordPresenter) this.target, (Modifier) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                num.getClass();
                // Unlike the other branches, CharView gets a mask built from the constant 1, while
                // the stored flags go in as a separate first argument.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                String text = (String) this.target;
                Modifier modifier = (Modifier) this.modifier;
                OtpComponents.CharView(this.flags, updateChangedFlags2, composer, modifier, text);
                return Unit.INSTANCE;
            case 2:
                num.getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                B2BRoamingDetailsScreenContentKt.B2BRoamingDetailsScreenContent((DefaultB2BRoamingDetailsComponent) this.target, (Modifier) this.modifier, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                // This default branch also takes any id other than 0, 1 and 2.
                num.intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DashboardHeader.showBalance((DashboardView) this.target, (Function1) this.modifier, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
