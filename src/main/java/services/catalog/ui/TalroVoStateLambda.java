package services.catalog.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.function.Function0;
import app.di.function.Function1;
import app.di.function.Function2;

import services.catalog.presentation.ServicesCatalogState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

/**
 * Restart lambda that recomposes ServicesCatalogBottomSheetContent with the arguments captured at
 * the first call.
 */
public final class TalroVoStateLambda implements Function2 {
    public final ServicesCatalogState $state;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $changed;
    public final Function1 content;

    public TalroVoStateLambda(ServicesCatalogState chatState, Function1 function1, Function0 function0, Modifier modifier, int i) {
        this.$state = chatState;
        this.content = function1;
        this.$onClick = function0;
        this.$modifier = modifier;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Forwards the captured arguments with the changed flags ORed with 1, so the recomposed
        // call is forced to run rather than skip; it returns Unit because the caller ignores the
        // result of this restart lambda.
        ServicesCatalogBottomSheetContentKt.ServicesCatalogBottomSheetContent(this.$state, this.content, this.$onClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0);
        return Unit.INSTANCE;
    }
}
