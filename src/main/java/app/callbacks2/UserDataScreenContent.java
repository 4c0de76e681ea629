/*
 * A composable lambda that draws the back icon button of the user register screen and wires its
 * click to the component's onBackClicked. When Compose reports unchanged parameters and the
 * composer is skipping, it skips the group. Otherwise it remembers a method reference on the
 * component, so one click handler object is reused across recompositions until the component
 * changes.
 */
package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.reflect.ActionRef;
import designsystem.buttons.InitiumIconButtonKt;

public final class UserDataScreenContent implements Function2 {
    public final my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl navigator;

    public UserDataScreenContent(my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl userRegisterComponentImpl) {
        this.navigator = userRegisterComponentImpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Bits 0 and 1 equal to 2 mean the parameters are unchanged, so the group can be skipped.
        // Example: flags 6 give 2 and may skip; flags 7 give 3 and must run.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The trace start and end are guarded by the same check, so a section opened here is
            // closed below.
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(
                        -1259608451,
                        intValue,
                        -1,
                        "my.beeline.hub.identification.selfservice.register.UserDataRegisterScreen.<anonymous>.<anonymous>.<anonymous> (UserDataRegisterScreen.kt:203)"
                );
            }
            // The replace group surrounds only the remember step, and endReplaceGroup must run
            // before the button is emitted.
            composer.startReplaceGroup(5004770);
            my.beeline.hub.identification.selfservice.register.UserRegisterComponentImpl userRegisterComponentImpl = this.navigator;
            boolean changed = composer.changed(userRegisterComponentImpl);
            Object remembered = composer.rememberedValue();
            // The reference is rebuilt when the component differs from the last composition or
            // nothing is remembered yet; otherwise the stored one is reused.
            if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                ComponentMethodReference reference = new ComponentMethodReference(0, userRegisterComponentImpl, my.beeline.hub.identification.selfservice.register.UserRegisterComponent.class, "onBackClicked", "onBackClicked()V", 0, 0);
                composer.updateRememberedValue(reference);
                remembered = reference;
            }
            ActionRef actionRef = (ActionRef) remembered;
            composer.endReplaceGroup();
            // The remembered reference, cast to Function0, becomes the button's click handler, and
            // ComposableSingletons.backTitleLambda is passed alongside it.
            InitiumIconButtonKt.InitiumIconButton((Function0) actionRef, null,
                    false, null, ComposableSingletons.backTitleLambda, composer, 24576, 14);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
