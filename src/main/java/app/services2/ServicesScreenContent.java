/*
 * Shows a services showcase section inside a composition: while the observed section state reports
 * loading it draws a skeleton, otherwise it draws the services layout from the state's content.
 * The presenter and retry callback captured at construction are wrapped into two remembered
 * Function1 callbacks, which are rebuilt only when those inputs change, and a pointer-input
 * handler is remembered once. Every group started on the composer is ended in the same branch, so
 * the slot structure stays balanced across recompositions.
 */
package app.services2;

import modules.CapturingLambda;
import app.di.modules.ModuleDefinitionLambda;

import reflect.ActionRef;

import app.services.ui.ServicesShowcaseLayoutKt;

import graphics.RectangleShapes;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.theme.colors.MainColors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import feature.AddAccountClickListener;
import my.beeline.hub.ui.showcase.feature.services.domain.model.Services;

import input.PointerInputModifier;

import app.showcase.model.ShowcaseView;

import theme.AppThemeKt;

public final class ServicesScreenContent implements Function2 {
    /**
     * Retry action. It is a key of the second remembered callback, so passing a different instance
     * rebuilds that callback.
     */
    public final Function0<Unit> $onRetry;
    public final AddAccountClickListener $presenter;
    /**
     * Holds a ShowcaseView.SectionUiState and is read during composition, so a new value makes
     * this lambda run again.
     */
    public final MutableState $uiState;

    public ServicesScreenContent(AddAccountClickListener addAccountClickListener, Function0<Unit> function0, MutableState uiState) {
        this.$presenter = addAccountClickListener;
        this.$onRetry = function0;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer also
        // reports skipping; any other value, such as 0 or 3, runs it.
        if (((changed & 3) == 2 && composer.getSkipping()) ? false : true) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-9788666, changed, -1, "my.beeline.hub.ui.showcase.feature.services.ServicesComposeScreen.<anonymous> (ServicesComposeScreen.kt:37)");
            }
            // Loading takes precedence, so content is not looked at while isLoading is true.
            if (((ShowcaseView.SectionUiState) this.$uiState.getValue()).isLoading) {
                composer.startReplaceGroup(443661176);
                ServicesShowcaseLayoutKt.ServicesShowcaseSkeleton(PaddingKt.h(Modifier.Companion.$$INSTANCE, 0.0f, 16, 1), 6, composer, 0);
                composer.endReplaceGroup();
            } else {
                // The loading and content branches use different group keys, which keeps their
                // remembered slots apart when isLoading flips.
                composer.startReplaceGroup(443783936);
                ShowcaseView.SectionUiState sectionUiState = (ShowcaseView.SectionUiState) this.$uiState.getValue();
                AddAccountClickListener addAccountClickListener = this.$presenter;
                Function0<Unit> function0 = this.$onRetry;
                Services content = (Services) sectionUiState.content;
                // When the state is neither loading nor holding content, this group opens and
                // closes empty and nothing is drawn.
                if (content != null) {
                    composer.startReplaceGroup(5004770);
                    boolean zA = composer.changed(addAccountClickListener);
                    Object actionRefTarget$iv = composer.rememberedValue();
                    Object emptyFactory = Composer.Companion.Empty;
                    // On first composition the slot is empty, and if the presenter has changed the
                    // old adapter is stale; in both cases a new adapter is built and stored,
                    // otherwise the stored one is reused.
                    if (zA || actionRefTarget$iv == emptyFactory) {
                        actionRefTarget$iv = new ServicesFunctionAdapter(addAccountClickListener);
                        composer.updateRememberedValue(actionRefTarget$iv);
                    }
                    // The remembered object must be both an ActionRef and a Function1, or these
                    // casts throw ClassCastException.
                    final Function1 function1Target$iv = (Function1) (ActionRef) actionRefTarget$iv;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-1633490746);
                    // The non-short-circuit | makes both change checks run every time, because
                    // each one reads its own slot; || could skip the second check and shift the
                    // slots that follow.
                    boolean zA2 = composer.changed(addAccountClickListener) | composer.changedInstance(function0);
                    Object actionRefTarget$iv2 = composer.rememberedValue();
                    if (zA2 || actionRefTarget$iv2 == emptyFactory) {
                        actionRefTarget$iv2 = new CapturingLambda(addAccountClickListener, 1, function0);
                        composer.updateRememberedValue(actionRefTarget$iv2);
                    }
                    Function1 function1Target$iv2 = (Function1) actionRefTarget$iv2;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(-570432651);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
                    }
                    // The colors come from the theme's composition local, so a different provider
                    // higher in the tree changes the background here.
                    MainColors colors = (MainColors) composer.consume(AppThemeKt.getLocalAppColors());
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                    composer.endReplaceGroup();
                    Modifier modifierF = PaddingKt.f(BackgroundKt.b(Modifier.Companion.$$INSTANCE, colors.getSurface().primary.onLevel.lvl1, RectangleShapes.rectangleShape), 16);
                    composer.startReplaceGroup(1849434622);
                    Object actionRefTarget$iv3 = composer.rememberedValue();
                    // This group has no keys, so the pointer-input lambda is created on first
                    // composition and kept for as long as this slot lives.
                    if (actionRefTarget$iv3 == emptyFactory) {
                        actionRefTarget$iv3 = new ModuleDefinitionLambda(3);
                        composer.updateRememberedValue(actionRefTarget$iv3);
                    }
                    composer.endReplaceGroup();
                    // The first callback wraps the presenter alone, and the second pairs the
                    // presenter with the retry action.
                    ServicesShowcaseLayoutKt.ServicesShowcaseLayout(content, function1Target$iv, function1Target$iv2, PointerInputModifier.pointerInput(modifierF, false, (Function1) actionRefTarget$iv3), composer, 0, 0);
                }
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
