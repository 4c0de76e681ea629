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
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.theme.colors.MainColors;

import app.di.function.Function0;
import app.di.function.Function1;
import app.di.function.Function2;

import feature.AddAccountClickListener;
import feature.Services;

import input.PointerInputModifier;

import app.showcase.model.ShowcaseView;

import theme2.AppColors;

/**
 * Composable body of the services screen, choosing between a skeleton while loading and the loaded
 * layout.
 */
public final class ServicesScreenContent implements Function2 {
    public final Function0<Unit> $onRetry;
    public final AddAccountClickListener $presenter;
    public final h0_2 $uiState;

    public ServicesScreenContent(AddAccountClickListener addAccountClickListener, Function0<Unit> function0, h0_2 uiState) {
        this.$presenter = addAccountClickListener;
        this.$onRetry = function0;
        this.$uiState = uiState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        if (((changed & 3) == 2 && composer.k()) ? false : true) {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.ui.showcase.feature.services.ServicesComposeScreen.<anonymous> (ServicesComposeScreen.kt:37)", -9788666, changed, -1);
            }
            // Each branch opens its own group with a distinct key so the composer tells the
            // skeleton and the content apart across state changes.
            if (((ShowcaseView.SectionUiState) this.$uiState.getValue()).isLoading) {
                composer.N(443661176);
                ServicesShowcaseLayoutKt.ServicesShowcaseSkeleton(PaddingKt.h(Modifier.Companion.$$INSTANCE, 0.0f, 16, 1), 6, composer, 0);
                composer.H();
            } else {
                composer.N(443783936);
                ShowcaseView.SectionUiState sectionUiState = (ShowcaseView.SectionUiState) this.$uiState.getValue();
                AddAccountClickListener addAccountClickListener = this.$presenter;
                Function0<Unit> function0 = this.$onRetry;
                Services content = (Services) sectionUiState.content;
                // When not loading and content is null, nothing is drawn, but the group opened
                // above is still closed at the end.
                if (content != null) {
                    composer.N(5004770);
                    boolean zA = composer.A(addAccountClickListener);
                    Object actionRefTarget$iv = composer.y();
                    Object emptyFactory = Composer.Companion.Empty;
                    // The adapter is remembered and rebuilt only when the presenter instance
                    // changes or nothing has been stored yet.
                    if (zA || actionRefTarget$iv == emptyFactory) {
                        actionRefTarget$iv = new ServicesFunctionAdapter(addAccountClickListener);
                        composer.r(actionRefTarget$iv);
                    }
                    final Function1 function1Target$iv = (Function1) (ActionRef) actionRefTarget$iv;
                    composer.H();
                    composer.N(-1633490746);
                    // Bitwise or makes both change checks run every time, so the composer slot
                    // reads stay in step; the retry lambda is rebuilt if either argument changes.
                    boolean zA2 = composer.A(addAccountClickListener) | composer.M(function0);
                    Object actionRefTarget$iv2 = composer.y();
                    if (zA2 || actionRefTarget$iv2 == emptyFactory) {
                        actionRefTarget$iv2 = new CapturingLambda(addAccountClickListener, 1, function0);
                        composer.r(actionRefTarget$iv2);
                    }
                    Function1 function1Target$iv2 = (Function1) actionRefTarget$iv2;
                    composer.H();
                    // This group only wraps reading the theme colors from the composition local,
                    // so later color changes recompose this body.
                    composer.N(-570432651);
                    if (ComposerKt.h()) {
                        ComposerKt.l("my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)", -570432651, 0, -1);
                    }
                    MainColors colors = (MainColors) composer.m(AppColors.LocalColors);
                    if (ComposerKt.h()) {
                        ComposerKt.k();
                    }
                    composer.H();
                    // Background uses the level one primary surface color, then 16 padding is
                    // applied inside it.
                    Modifier modifierF = PaddingKt.f(BackgroundKt.b(Modifier.Companion.$$INSTANCE, colors.surface.primary.onLevel.lvl1, RectangleShapes.rectangleShape), 16);
                    composer.N(1849434622);
                    Object actionRefTarget$iv3 = composer.y();
                    // Created once and kept for the life of the composition, since it depends on
                    // no argument.
                    if (actionRefTarget$iv3 == emptyFactory) {
                        actionRefTarget$iv3 = new ModuleDefinitionLambda(3);
                        composer.r(actionRefTarget$iv3);
                    }
                    composer.H();
                    // The remembered callbacks are passed so the layout gets the same instances
                    // across recompositions unless their inputs changed.
                    ServicesShowcaseLayoutKt.ServicesShowcaseLayout(content, function1Target$iv, function1Target$iv2, PointerInputModifier.pointerInput(modifierF, false, (Function1) actionRefTarget$iv3), composer, 0, 0);
                }
                composer.H();
            }
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
