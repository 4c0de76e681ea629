/*
 * A Function2 picked by classId. Id 0 re-runs the change-password ErrorScreen with a String
 * message and a modifier. Any other id asks a DefaultShowcaseComponent to render its content with
 * the modifier.
 */
package weldetec.changepassword;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import showcase.DefaultShowcaseComponent;

public final class TwoWayComposableLambda implements Function2 {
    public final int classId;
    public final Object target;
    public final Modifier modifier;

    public TwoWayComposableLambda(Object target, Modifier modifier, int unusedFlags, int classId) {
        this.classId = classId;
        this.target = target;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.classId;
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Only id 0 is matched; every other id requires target to be a DefaultShowcaseComponent.
        switch (id) {
            case 0:
                // The mask comes from the constant 1 here but from 7 in the showcase branch;
                // neither branch uses stored flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WeldeTecChangePasswordScreenKt.ErrorScreen((String) this.target, this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                ((DefaultShowcaseComponent) this.target).renderContent(this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
