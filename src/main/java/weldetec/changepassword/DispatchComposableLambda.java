/*
 * One Function2 class that stands for four different composable calls, picked by classId: the
 * change-password content, FmcPricePlanConstructorScreenKt.homeTvContent, a credit layout and a
 * grateful rating view. Each branch casts first, second and third to the types its target expects.
 * The id and the argument order given at construction must therefore agree, or invoke fails with a
 * ClassCastException.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.credit.Credit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.fmc.constructor.FmcConstructorViewModel;
import app.fmc.constructor.FmcPricePlanConstructorScreenKt;
import app.fmc.constructor.HomeTvItem;
import credit.ui.CreditLayoutKt;
import feature.rating.ui.RatingContentKt;
import kotlin.Unit;
import localization.Translator;
import rating.SurveyDialog;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DispatchComposableLambda implements Function2 {
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchComposableLambda(Object first, Object second, Object third, int unusedFlags, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Ids 0 to 2 are explicit; any other id runs the rating branch.
        switch (id) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // The argument order here is state, presenter, modifier, matching first, second,
                // third.
                WeldeTecChangePasswordScreenKt.WeldeTecChangePasswordContent((ChangePasswordPresenter.ChangePasswordState) this.first, (ChangePasswordPresenter) this.second, (Modifier) this.third, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                FmcPricePlanConstructorScreenKt.homeTvContent((Translator) this.first, (HomeTvItem) this.second, (FmcConstructorViewModel) this.third, composer, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The third slot must hold the Modifier.Companion object itself, not just any
                // Modifier, for this cast to pass.
                CreditLayoutKt.CreditLayout((Credit) this.first, (Function1) this.second, (Modifier.Companion) this.third, composer, updateChangedFlags3);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(1);
                RatingContentKt.GratefulContent((SurveyDialog.SurveyState) this.first, (Function0) this.second, (Modifier) this.third, composer, updateChangedFlags4);
                return Unit.INSTANCE;
        }
    }
}
