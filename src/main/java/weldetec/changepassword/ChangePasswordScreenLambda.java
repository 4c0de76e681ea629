/*
 * Top-level content lambda for the change-password fragment. Unless Compose reports that nothing
 * changed, it reads the presenter from the fragment's presenter holder and draws
 * WeldeTecChangePasswordScreenKt.Screen. The modifier for Screen is built by f_2.d from
 * Modifier.Companion and 1.0f.
 */
package weldetec.changepassword;

import androidx.compose.foundation.layout.f_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChangePasswordScreenLambda implements Function2 {
    public final ChangePasswordFragment viewModelHolder;

    public ChangePasswordScreenLambda(ChangePasswordFragment viewModelHolder) {
        this.viewModelHolder = viewModelHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Low two bits equal to 2 mean the caller saw no change. If the composer is also skipping,
        // the whole group is skipped and Screen is not called.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1461378796, intValue, -1, "my.beeline.hub.ui.dashboard.presentation.weldetec.changepassword.WeldeTecChangePasswordFragment.onCreateView.<anonymous>.<anonymous> (WeldeTecChangePasswordFragment.kt:52)");
            }
            // The presenter is read through getValue on every run, at draw time, rather than being
            // captured at construction.
            WeldeTecChangePasswordScreenKt.Screen((ChangePasswordPresenter) this.viewModelHolder.presenter.getValue(), f_2.d(Modifier.Companion, 1.0f), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
