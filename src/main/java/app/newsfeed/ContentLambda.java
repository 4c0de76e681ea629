/*
 * Serves as one Compose content lambda class with three bodies, chosen by switching_field. Branch
 * 0 shows the captured string as body-styled text in the primary label color. Branch 1 shows the
 * captured string, or a resource fallback, as placeholder-sized text. Any other value treats the
 * capture as a SubscriptionComponent and draws an icon button whose click closes it. Every branch
 * skips drawing when the changed mask and the composer allow it. Every branch also brackets its
 * work with trace start and end calls while tracing is active.
 */
package app.newsfeed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import designsystem.buttons.InitiumIconButtonKt;
import app.theme.colors.LabelColors;
import my.beeline.hub.design.component.AccountNumberTextFieldKt;
import app.designsystem.text.TextKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import my.beeline.hub.R;
import androidx.compose.ui.res.StringResources_androidKt;
import subscription.screen.SubscriptionComponent;
import subscription.ui.FullScreenServiceSingletons;
import androidx.compose.ui.text.TextStyle;
import theme.AppTheme;

public final class ContentLambda implements Function2 {
    /**
     * Fixed at construction. A value of 0 or 1 picks those branches, and any other value runs the
     * default branch.
     */
    public final int switching_field;
    /**
     * The captured value's type depends on switching_field: a String for 0, a possibly null String
     * for 1, and a SubscriptionComponent otherwise. A mismatched type fails with
     * ClassCastException at the cast.
     */
    public final Object $webViewError;

    public ContentLambda(int switchingField, Object captured) {
        this.switching_field = switchingField;
        this.$webViewError = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Skips only when the low two bits of changed equal 2 and the composer reports
                // skipping. For example, changed 2 while skipping jumps to the group end, while
                // changed 0 or 3 always draws.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The start here and the end below run only while tracing, so each start is
                    // paired with one end.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1421397499, changed, -1, "my.beeline.hub.feature.newsfeed.presentation.components.NewsWebViewScreen.<anonymous>.<anonymous> (NewsFeedWebViewContent.kt:31)");
                    }
                    TextStyle body = AppTheme.INSTANCE.getTypography(composer, 0).getBody();
                    LabelColors labels = AppTheme.INSTANCE.getColors(composer, 0).getLabel();
                    // Passes the captured string with the theme's body style and primary label
                    // color. The other arguments are left to Text's defaults through the final
                    // mask.
                    TextKt.Text((String) this.$webViewError, null, labels.getPrimary(), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, body, composer, 0, 0, 65530);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves the previously emitted output in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Uses the same skip rule as branch 0.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2078477173, changed, -1, "my.beeline.hub.design.component.AccountNumberTextField.<anonymous> (AccountNumberTextField.kt:47)");
                    }
                    // This replaceable group wraps only the null fallback so it must be closed by
                    // composer.endReplaceGroup() before Text.
                    composer.startReplaceGroup(-256769171);
                    String str = (String) this.$webViewError;
                    // A null capture shows the phone_number_or_login resource instead of failing.
                    String text = str == null ? StringResources_androidKt.stringResource(R.string.phone_number_or_login, composer, 0) : str;
                    composer.endReplaceGroup();
                    // 3072 tells Text the font size argument is static, so it is not compared on
                    // recomposition.
                    TextKt.Text(text, null, 0L, AccountNumberTextFieldKt.getPlaceholderFontSize(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Uses the same rule as the other branches, inverted into an early return.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1806236925, changed, -1, "my.beeline.hub.feature.subscription.ui.FullScreenServiceContent.<anonymous>.<anonymous> (FullScreenServiceContent.kt:39)");
                }
                // Opens a replace group around the remember logic. It is closed before the button
                // call so the button sits outside the group.
                composer.startReplaceGroup(5004770);
                SubscriptionComponent subscriptionComponent = (SubscriptionComponent) this.$webViewError;
                // changed records the component in the slot table on every pass, so the call order
                // here must stay the same across recompositions.
                boolean componentChanged = composer.changed(subscriptionComponent);
                Object remembered = composer.rememberedValue();
                // The click lambda is rebuilt only when the component changes or nothing is remembered
                // yet, so the button's click lambda stays stable across recompositions.
                if (componentChanged || remembered == Composer.Companion.getEmpty()) {
                    remembered = (Function0) () -> {
                        // The click closes through the captured component, not through a
                        // parameter.
                        subscriptionComponent.onBackOrClose();
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(remembered);
                }
                Function0 actionRef = (Function0) remembered;
                composer.endReplaceGroup();
                // The button gets the remembered click and the shared contentLambda from
                // FullScreenServiceSingletons as its content.
                InitiumIconButtonKt.InitiumIconButton(actionRef, null, false, null, (kotlin.jvm.functions.Function2) FullScreenServiceSingletons.contentLambda, composer, 24576, 14);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
