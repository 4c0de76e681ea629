package app.header.ui;

import androidx.compose.runtime.Composer;
import app.gartadex.OrderComponentImpl;
import designsystem.buttons.InitiumIconButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import roaming.ui.DefaultB2BRoamingComponent;

/**
 * Navigation icons of two top app bars, merged into one class: kind 1 is the MNP order screen's
 * back button (app.gartadex.OrderScreenLambda), kind 2 the B2B roaming screen's
 * (roaming.ui.RoamingScreenLambda). Each is an icon button with its screen's back arrow that hands
 * the click to the screen's component.
 */
public final class HeaderLambda implements Function2 {
    public final int kind;
    public final Object target;

    public HeaderLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The click action is remembered while the component stays the same.
        composer.startReplaceGroup(5004770);
        boolean invalid = composer.changedInstance(this.target);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            Object receiver = this.target;
            if (this.kind == 1) {
                remembered = (Function0<Unit>) () -> {
                    ((OrderComponentImpl) receiver).onBackClicked();
                    return Unit.INSTANCE;
                };
            } else {
                remembered = (Function0<Unit>) () -> {
                    ((DefaultB2BRoamingComponent) receiver).onBackPressed();
                    return Unit.INSTANCE;
                };
            }
            composer.updateRememberedValue(remembered);
        }
        composer.endReplaceGroup();
        Function2 icon = this.kind == 1
                ? app.gartadex.OrderScreenSingletons.firstLambda
                : roaming.ui.ComposableSingletons.bodyLambda;
        // 24576 marks the icon content as stable; 14 leaves modifier, enabled and interaction
        // source at their defaults.
        InitiumIconButtonKt.InitiumIconButton((Function0) remembered, null, false, null, icon, composer, 24576, 14);
        return Unit.INSTANCE;
    }
}
