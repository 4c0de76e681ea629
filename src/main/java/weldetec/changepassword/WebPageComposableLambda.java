/*
 * A Function2 shared by three unrelated calls, chosen by classId. Ids 0 and 1 treat the two
 * arguments as a Composer and changed flags, and draw the change-password TopBar or a resources
 * shimmer. The default case treats the arguments as a String and a Long and returns whatever
 * MNPPaymentWebPageFragment.onPageLoadingTime returns. The one-argument constructor fixes id 2 for
 * the fragment case.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import my.beeline.selfservice.ui.mnp.paymentwebpage.MNPPaymentWebPageFragment;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.sections.ResourceSectionShimmerKt;

public final class WebPageComposableLambda implements Function2 {
    public final int classId;
    public final Object target;

    public WebPageComposableLambda(int unusedFlags, int classId, Object target) {
        this.classId = classId;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The arguments are cast inside each branch because their types differ between the
        // composable cases and the fragment case.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WeldeTecChangePasswordScreenKt.TopBar((ChangePasswordPresenter) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // target must be the Modifier.Companion object itself; the trailing 0 is passed as
                // the shimmer's last argument.
                ResourceSectionShimmerKt.TotalSpentResourcesWithCategoriesShimmer((Modifier.Companion) this.target, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            default:
                String str = (String) p1;
                long longValue = (Long) p2;
                // Unlike the other branches, this one returns the fragment method's own result
                // rather than Unit.
                return MNPPaymentWebPageFragment.onPageLoadingTime((MNPPaymentWebPageFragment) this.target, str, longValue);
        }
    }

    /**
     * Sets the id to 2 so the fragment branch runs; the two composable branches cannot be reached
     * through this constructor.
     */
    public WebPageComposableLambda(MNPPaymentWebPageFragment target) {
        this.classId = 2;
        this.target = target;
    }
}
