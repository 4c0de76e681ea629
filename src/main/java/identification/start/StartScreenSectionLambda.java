/*
 * Provides two composable bodies chosen by variant, both using the same skip check on the low two
 * bits of the flags. Variant 0 draws the back button in the top bar of the start identification
 * screen. It remembers a function reference to the component's onFinishedClicked, keyed on the
 * component instance, and passes it, together with the arrow icon from ComposableSingletons, to an
 * icon button. Any other variant delegates to UsersScreenKt.appBarLayout with the captured
 * RootComponent.
 */
package identification.start;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.seb.root.RootComponent;
import app.users.UsersScreenKt;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StartScreenSectionLambda implements Function2 {
    public final int variant;
    public final Object argument;

    public StartScreenSectionLambda(int i, Object obj) {
        this.variant = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int i = ((Number) obj2).intValue();
                if ((i & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-884391734, i, -1, "my.beeline.hub.identification.selfservice.start.StartIdentificationScreen.<anonymous>.<anonymous> (StartIdentificationScreen.kt:70)");
                    }
                    // The replace group with a fixed key scopes the remembered slot below. It must
                    // be closed by endReplaceGroup before the button is emitted, or the groups in
                    // the slot table would not match.
                    composer.startReplaceGroup(5004770);
                    StartIdentificationComponentImpl startIdentificationComponentImpl = (StartIdentificationComponentImpl) this.argument;
                    // changed compares this component with the one seen in the previous
                    // composition and records it, so the check runs every time, even when a value
                    // is already remembered.
                    boolean changedInstance = composer.changed(startIdentificationComponentImpl);
                    Object remembered = composer.rememberedValue();
                    // A new reference is built only on the first composition (the Empty sentinel)
                    // or when the component instance differs. Otherwise the same Function0 is
                    // reused, so the button receives a stable click callback.
                    if (changedInstance || remembered == Composer.Companion.Empty) {
                        // The reference is bound to this component but names
                        // StartIdentificationComponent as the owner, with method onFinishedClicked
                        // and signature ()V.
                        OnFinishedClickedReference onFinishedClickedReference = new OnFinishedClickedReference(0, startIdentificationComponentImpl, StartIdentificationComponent.class, "onFinishedClicked", "onFinishedClicked()V", 0, 0);
                        composer.updateRememberedValue(onFinishedClickedReference);
                        remembered = onFinishedClickedReference;
                    }
                    composer.endReplaceGroup();
                    InitiumIconButtonKt.InitiumIconButton((Function0) remembered, null, false, null, (Function2) ComposableSingletons.topBarActions, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int i2 = ((Number) obj2).intValue();
                if ((i2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-372280000, i2, -1, "my.beeline.hub.feature.seb.screen.users.UsersScreen.<anonymous> (UsersScreen.kt:40)");
                    }
                    // The captured argument must be a RootComponent, because that is the only
                    // branch where it is cast to that type.
                    UsersScreenKt.appBarLayout((RootComponent) this.argument, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
