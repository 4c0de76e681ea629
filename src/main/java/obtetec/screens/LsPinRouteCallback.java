/*
 * Calls PersonalContactScreenKt.LsContactPhoneRoute again with the view model, back callback,
 * NavHostController and enabled flag captured at construction. It is a composable function of a
 * Composer and a mask.
 */
package obtetec.screens;

import androidx.compose.runtime.Composer;
import my.beeline.hub.features.ls_router.ui.ObteTecViewModel;

public final class LsPinRouteCallback implements kotlin.jvm.functions.Function2 {
    public final ObteTecViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onBack;
    public final androidx.navigation.NavHostController navController;
    public final boolean enabled;

    public LsPinRouteCallback(ObteTecViewModel viewModel, kotlin.jvm.functions.Function0 onBack, androidx.navigation.NavHostController navController, boolean enabled, int changed) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.navController = navController;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from a fixed constant passed through updateChangedFlags, not from the
        // mask received in obj2.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073);
        PersonalContactScreenKt.LsContactPhoneRoute(viewModel, onBack, navController, enabled, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
