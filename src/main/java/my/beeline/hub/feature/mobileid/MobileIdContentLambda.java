/*
 * Supplies the Compose content of the Mobile ID OAuth activity. Each run collects the view model's
 * state as Compose state and passes the current OAuthState to OAuthContent, together with a finish
 * callback and a modifier. The finish callback is a function reference to the activity's finish().
 * It is stored in the composition, so later runs reuse it unless the activity instance changes.
 */
package my.beeline.hub.feature.mobileid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import compose.ComposeViewModelProvider;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class MobileIdContentLambda implements Function2 {
    public final MobileIdOAuthActivity activity;

    public MobileIdContentLambda(MobileIdOAuthActivity mobileIdOAuthActivity) {
        this.activity = mobileIdOAuthActivity;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        int intValue = ((Number) rawChanged).intValue();
        // Content is emitted unless the low two bits of the changed flags equal 2 and k() returns
        // true.
        if ((intValue & 3) != 2 || !composer.k()) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.mobileid.MobileIdOAuthActivity.onCreate.<anonymous>.<anonymous> (MobileIdOAuthActivity.kt:41)", 1980045869, intValue, -1);
            }
            MobileIdOAuthActivity mobileIdOAuthActivity = this.activity;
            // viewModel is a Kotlin Lazy, so reading it here creates the view model on first
            // access.
            MobileIdOAuthViewModel.OAuthState state = (MobileIdOAuthViewModel.OAuthState) ComposeViewModelProvider.collectAsState(((MobileIdOAuthViewModel) ((Lazy) mobileIdOAuthActivity.viewModel).getValue()).state, composer).getValue();
            composer.N(5004770);
            boolean changedInstance = composer.A(mobileIdOAuthActivity);
            Object remembered = composer.y();
            // A new reference is built when A() returns true for the activity or when the
            // remembered slot still holds Composer.Companion.a. Otherwise the stored reference is
            // reused.
            if (changedInstance || remembered == Composer.Companion.a) {
                ActivityFinishReference functionReference = new ActivityFinishReference(0, mobileIdOAuthActivity, MobileIdOAuthActivity.class, "finish", "finish()V", 0);
                composer.r(functionReference);
                remembered = functionReference;
            }
            KFunction finishFunction = (KFunction) remembered;
            composer.H();
            OAuthContentKt.OAuthContent(state, (Function0) finishFunction, androidx.compose.foundation.layout.f_2.d(Modifier.Companion.a, 1.0f), composer, 384);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
