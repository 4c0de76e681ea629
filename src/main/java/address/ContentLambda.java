/*
 * Restart lambdas that re-invoke one of two composables with the arguments captured when they were
 * created, whenever invoke is called with a composer. The constructor used fixes kind: the first
 * leads to AddressSelectionBottomSheet, the second to VisitInfoConditionInProgress. The shared
 * Object fields are cast back to each target's parameter types in invoke.
 */
package address;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.torralin.ui.WeldeTecOrderDetailsContentKt;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final String label;
    public final Object second;
    public final Object third;
    public final androidx.compose.ui.e_2 modifier;
    public final int kind;
    public final gf.f_2 callback;
    public final int changedFlags;

    /**
     * Kind 0: first holds the sheet state, second the content, third the action Function1, and
     * callback the other Function1.
     */
    public ContentLambda(O0.n_2 state, AddressBottomSheetComponent.State.Content content, kotlin.jvm.functions.Function1 action, String label, kotlin.jvm.functions.Function1 callback, androidx.compose.ui.e_2 modifier, int changedFlags) {
        this.kind = 0;
        this.first = state;
        this.second = content;
        this.third = action;
        this.label = label;
        this.callback = (gf.f_2) callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    /**
     * Kind 1: first, second and third hold plain Strings, and callback holds a Function0.
     */
    public ContentLambda(String label, String first, String second, String third, kotlin.jvm.functions.Function0 callback, androidx.compose.ui.e_2 modifier, int changedFlags) {
        this.kind = 1;
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = (gf.f_2) callback;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // The lowest bit is ORed into the stored flags before
                // RecomposeScopeImplKt.updateChangedFlags; for example stored 6 becomes 7. The
                // second invoke argument is ignored.
                AddressBottomSheetComponentKt.AddressSelectionBottomSheet((O0.n_2) this.first, (AddressBottomSheetComponent.State.Content) this.second, (kotlin.jvm.functions.Function1) this.third, this.label, (kotlin.jvm.functions.Function1) this.callback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                // Only the second constructor sets a kind other than 0, so only it reaches this
                // branch.
                WeldeTecOrderDetailsContentKt.VisitInfoConditionInProgress(this.label, (String) this.first, (String) this.second, (String) this.third, (kotlin.jvm.functions.Function0) this.callback, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
