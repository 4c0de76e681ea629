/*
 * Composable body shared by four screens and picked by kind; arg is read as a different type in
 * each branch. Each branch follows the same pattern: skip when the composer allows it, otherwise
 * open a trace event, emit content and close the event. Kind 0 wraps a SimplyMainFragment in
 * FieldSwitchLambda inside Theme.ThemeContent. Kinds 1 and 2 draw an InitiumIconButton whose click
 * is a remembered reference to the component's back handler. Any other kind draws arg as a String
 * in the theme's paragraph label color.
 */
package app.header.ui;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import adduser.FieldSwitchLambda;

import app.designsystem.text.TextKt;
import app.designsystem.theme.Theme;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.gartadex.OrderComponent;
import app.gartadex.OrderComponentImpl;
import app.gartadex.OrderScreenSingletons;
import app.theme.colors.LabelColors;
import app.theme.colors.MainColors;
import app.web.WebActionRef;
import kotlin.Unit;
import designsystem.buttons.InitiumIconButtonKt;
import reflect.ActionRef;
import roaming.ConnectedServicesContract;
import roaming.ui.ComposableSingletons;
import roaming.ui.DefaultB2BRoamingComponent;
import theme.AppThemeKt;

public final class ScreenContentLambda implements Function2 {
    /**
     * Set at construction; every value other than 0, 1 and 2 takes the default Text branch.
     */
    public final int kind;
    /**
     * The type depends on kind: SimplyMainFragment, OrderComponentImpl,
     * DefaultB2BRoamingComponent, or String. A wrong pairing throws ClassCastException when
     * invoked.
     */
    public final Object arg;

    public ScreenContentLambda(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) rawComposer;
                int intValue = ((Number) rawChanged).intValue();
                // The low two bits of the changed mask decide skipping. For 2 or 6, the result of
                // & 3 is 2, so the group is skipped if the composer is skipping; for 1 or 3 the
                // body always runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1014017141, intValue, -1, "my.beeline.hub.ui.velviViaServices.categories.simply.SimplyMainFragment.createView.<anonymous>.<anonymous> (SimplyMainFragment.kt:155)");
                    }
                    // rememberComposableLambda keeps one lambda instance for this key across
                    // recompositions and updates it with the current FieldSwitchLambda, so
                    // ThemeContent does not receive a new content object each time.
                    Theme.ThemeContent(null, null, ComposableLambdaKt.rememberComposableLambda(-1770926478, true, new FieldSwitchLambda(1, (SimplyMainFragment) this.arg), composer, 54), composer, 384, 3);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) rawComposer;
                int intValue = ((Number) rawChanged).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1602561860, intValue, -1, "my.beeline.hub.feature.mnp.order.OrderScreen.<anonymous>.<anonymous> (OrderScreen.kt:50)");
                    }
                    // The replace group wraps only the remember step, keeping its slot separate
                    // from the button call that follows.
                    composer.startReplaceGroup(5004770);
                    OrderComponentImpl component = (OrderComponentImpl) this.arg;
                    boolean changed = composer.changed(component);
                    Object value = composer.rememberedValue();
                    // A new WebActionRef is built when the component differs from the last one
                    // seen or when the slot holds Composer.a_2.a. Otherwise the stored reference
                    // is reused, so the button gets the same click function across recompositions.
                    if (changed || value == Composer.a_2.a) {
                        WebActionRef actionRef = new WebActionRef(0, component, OrderComponent.class, "onBackClicked", "onBackClicked()V", 0, 1);
                        composer.updateRememberedValue(actionRef);
                        value = actionRef;
                    }
                    ActionRef ref = (ActionRef) value;
                    composer.endReplaceGroup();
                    // The button's icon is the shared OrderScreenSingletons.backIcon, so it is
                    // not rebuilt here.
                    InitiumIconButtonKt.InitiumIconButton((Function0) ref, null, false, null, (Function2) OrderScreenSingletons.backIcon, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) rawComposer;
                int intValue = ((Number) rawChanged).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-292495415, intValue, -1, "my.beeline.hub.feature.b2broaming.ui.B2BRoamingScreenContent.<anonymous>.<anonymous>.<anonymous> (B2BRoamingScreenContent.kt:98)");
                    }
                    composer.startReplaceGroup(5004770);
                    DefaultB2BRoamingComponent component = (DefaultB2BRoamingComponent) this.arg;
                    boolean changed = composer.changed(component);
                    Object value = composer.rememberedValue();
                    if (changed || value == Composer.a_2.a) {
                        // Same remember scheme as kind 1, here bound to onBackClick of
                        // ConnectedServicesContract.
                        WebActionRef actionRef = new WebActionRef(0, component, ConnectedServicesContract.class, "onBackClick", "onBackClick()V", 0, 2);
                        composer.updateRememberedValue(actionRef);
                        value = actionRef;
                    }
                    ActionRef ref = (ActionRef) value;
                    composer.endReplaceGroup();
                    // The icon content is the shared ComposableSingletons.bodyLambda, so no new
                    // icon lambda is created per call.
                    InitiumIconButtonKt.InitiumIconButton((Function0) ref, null, false, null, (Function2) ComposableSingletons.bodyLambda, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) rawComposer;
                int intValue = ((Number) rawChanged).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1500182138, intValue, -1, "my.beeline.hub.feature.rating.ui.RatingCustomContent.<anonymous>.<anonymous> (RatingCustomContent.kt:55)");
                    }
                    // Colors are read from the AppThemeKt.getLocalAppColors() composition local
                    // inside their own replace group, which has its own nested trace event.
                    composer.startReplaceGroup(-570432651);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                    }
                    MainColors mainColors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    LabelColors labels = mainColors.getLabel();
                    // The text color is the paragraph entry of the label colors read just above.
                    TextKt.Text((String) this.arg, null, labels.paragraph, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
