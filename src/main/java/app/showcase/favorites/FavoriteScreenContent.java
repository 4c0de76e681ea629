package app.showcase.favorites;

import app.references.ViewModelActionReference;
import app.showcase.ui2.ShowcaseFunctionAdapter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l1_2;

import gf.A_2;

import elroVex.ui.ElroVexScreenKt;

import app.di.function.a_2;
import app.di.function.l_2;
import app.di.function.p_2;

import showcase.favorites.TopActionsComponent;

/**
 * Composable body for the favourites screen. It shows a loader while loading and otherwise the
 * service list with callbacks bound to the view model.
 */
public final class FavoriteScreenContent implements p_2 {
    public final TopActionsComponent $viewModel;
    public final h0_2 $uiState$delegate;

    public FavoriteScreenContent(TopActionsComponent showcaseViewModel, h0_2 mutableState) {
        this.$viewModel = showcaseViewModel;
        this.$uiState$delegate = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return A_2.a;
    }

    public final void invoke(Composer composer, int i) {
        // When the change bits say nothing changed and the composer can skip, the previous output
        // is reused.
        if ((i & 3) == 2 && composer.k()) {
            composer.F();
            return;
        }
        if (ComposerKt.h()) {
            ComposerKt.l("my.beeline.hub.ui.showcase.feature.elroVex.FavoriteComposeScreen.<anonymous> (FavortiteServicesComposeScreen.kt:29)", 1530810953, i, -1);
        }
        l1_2 uiState = this.$uiState$delegate;
        if (((TopActionsComponent.TopActionsState) uiState.getValue()).isLoading) {
            // Each branch opens and closes its own group, so the loading and content slots stay
            // apart between recompositions.
            composer.N(426384354);
            ElroVexScreenKt.ElroVexLoading(null, composer, 0);
            composer.H();
        } else {
            composer.N(426449485);
            TopActionsComponent.TopActionsState state = (TopActionsComponent.TopActionsState) uiState.getValue();
            composer.N(5004770);
            boolean changedInstance = composer.A(this.$viewModel);
            Object rememberedValue = composer.y();
            Object empty = Composer.a_2.a;
            // The callback object is rebuilt only when the view model instance changes, so the
            // screen gets stable lambdas and avoids extra recomposition.
            if (changedInstance || rememberedValue == empty) {
                rememberedValue = new ShowcaseFunctionAdapter(this.$viewModel);
                composer.r(rememberedValue);
            }
            l_2 function1 = (l_2) rememberedValue;
            composer.H();
            composer.N(5004770);
            boolean changedInstance2 = composer.A(this.$viewModel);
            Object rememberedValue2 = composer.y();
            if (changedInstance2 || rememberedValue2 == empty) {
                rememberedValue2 = new ViewModelActionReference(this.$viewModel);
                composer.r(rememberedValue2);
            }
            composer.H();
            ElroVexScreenKt.ElroVexScreen(state, (a_2) rememberedValue2, function1, null, composer, 0);
            // Closes the outer content group opened for the non-loading branch; the inner groups
            // were each closed already.
            composer.H();
        }
        if (ComposerKt.h()) {
            ComposerKt.k();
        }
    }
}
