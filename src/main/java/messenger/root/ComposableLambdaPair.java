/*
 * Function2 that calls one of two composables again with captured arguments, chosen by
 * $switchingField. A value of 0 calls MessengerRootKt.CheckContactPermission, and any other value
 * calls EnterNewPasswordStep. The types of the two captured objects depend on that selector, and
 * the second Function2 argument is ignored.
 */
package messenger.root;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.DialogFragment;
import weldetec.changepassword.ChangePasswordPresenter;
import weldetec.changepassword.WeldeTecChangePasswordScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import messenger.root2.DefaultMessengerComponent;

public final class ComposableLambdaPair implements Function2 {
    public final int $switchingField;
    public final Object $contactPermissionLauncher;
    public final Object $state;
    public final int $changed;

    /**
     * The parameter order (first, changed, second, selector) differs from field order. The casts
     * in invoke throw ClassCastException when first and second don't fit the selector.
     */
    public ComposableLambdaPair(Object first, int changed, Object second, int switchingField) {
        this.$switchingField = switchingField;
        this.$contactPermissionLauncher = first;
        this.$state = second;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int switchingField = this.$switchingField;
        Composer composer = (Composer) o;
        switch (switchingField) {
            case 0: {
                // $changed | 1 sets bit 0 before updateChangedFlags adjusts the flags for the
                // repeated call.
                int t$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                DefaultMessengerComponent state = (DefaultMessengerComponent) this.$state;
                MessengerRootKt.CheckContactPermission((DialogFragment) this.$contactPermissionLauncher, state, composer, t$iv);
                return Unit.INSTANCE;
            }
            default: {
                int t$iv$iv = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                WeldeTecChangePasswordScreenKt.EnterNewPasswordStep((ChangePasswordPresenter) this.$contactPermissionLauncher, (Modifier) this.$state, composer, t$iv$iv);
                return Unit.INSTANCE;
            }
        }
    }
}
