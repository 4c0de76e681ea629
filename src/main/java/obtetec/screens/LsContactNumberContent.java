package obtetec.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.designsystem.navbar.TopAppBarKt;
import app.popup.ModalSheetState;
import app.theme.colors.MainColors;
import app.theme.colors.SurfaceOnLevelColors;
import permissiondenied.ScreenLambda;
import permissiondenied.ContactNumberLambda;
import theme2.AppColors;
import localization.Translator;

/**
 * Top bar for the contact number screen; its action closes over the coroutine scope and sheet
 * state so it can drive the modal sheet.
 */
public final class LsContactNumberContent implements uf.p_2 {

    public final Translator stringProvider;
    public final Tg.y_2 scope;
    public final ModalSheetState modalSheetState;

    public LsContactNumberContent(Translator stringProvider, Tg.y_2 coroutineScope, ModalSheetState modalSheetState) {
        this.stringProvider = stringProvider;
        this.scope = coroutineScope;
        this.modalSheetState = modalSheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Drawn unless the changed bits say the inputs are unchanged and the composer allows a
        // skip.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1453585227, intValue, -1, "my.beeline.hub.features.obtetec.ui.screens.LSContactNumberScreen.<anonymous>.<anonymous> (PersonalContactScreen.kt:207)");
            }
            // Starts a group around the color lookup; H below must close it.
            composer.N(-570432651);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-570432651, 0, -1, "my.beeline.hub.designsystem.foundation.InitiumTheme.<get-colors> (InitiumTheme.kt:119)");
            }
            Object colors = composer.m(AppColors.LocalColors);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.H();
            // Level-1 surface colors, the same source the PIN screen top bar uses, so both bars
            // look alike.
            SurfaceOnLevelColors surfaceOnLevelColors = ((MainColors) colors).surface.onLevel.lvl1;
            L0.b_2 title = L0.e_2.c(-7729134, composer, new ScreenLambda(1, stringProvider));
            Tg.y_2 coroutineScope = scope;
            TopAppBarKt.InitiumTopAppBar(title, null, L0.e_2.c(543514704, composer, new ContactNumberLambda(coroutineScope, 1, modalSheetState)), null, surfaceOnLevelColors.lvl1, 0L, 0, composer, 1573254, 42);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return gf.A_2.a;
    }
}
