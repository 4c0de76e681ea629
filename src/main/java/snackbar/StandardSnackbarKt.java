/*
 * Draws the standard snackbar by passing a modifier, an optional icon and a body lambda built from
 * action, title and message to InitiumSnackbars.InitiumSnackbar. Flag bits are computed first,
 * defaulted arguments become null, and the draw is skipped when the flag check allows. A
 * SnackbarContent is then stored so the call can be replayed.
 */
package snackbar;

import app.designsystem.snackbar.InitiumSnackbars;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.y0_2;
import androidx.compose.ui.Modifier;

import app.compose.lambda.ComposableLambda;
import app.compose.lambda.ComposableLambdaFactory;

public final class StandardSnackbarKt {
    public static final void StandardSnackbar(Modifier modifier2, String str, String str2, ComposableLambda composableLambda, ComposableLambda composableLambda2, Composer composer, int i, int i2) {
        String str3;
        int i3;
        String str4;
        ComposableLambda composableLambda3;
        ComposableLambda composableLambda4;
        ComposerImpl composerJ = composer.j(-54155506);
        // Bits 2, 4, 8 and 16 of i2 mark title, message, icon and action as defaulted. A defaulted
        // argument gets a fixed group in i3 (48, 384, 3072 or 24576) instead of a composerJ.M or
        // composerJ.A query.
        if ((i2 & 2) != 0) {
            str3 = str;
            i3 = i | 48;
        } else {
            str3 = str;
            i3 = i | (composerJ.M(str3) ? 32 : 16);
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
            str4 = str2;
        } else {
            str4 = str2;
            i3 |= composerJ.M(str4) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            i3 |= 3072;
            composableLambda3 = composableLambda;
        } else {
            composableLambda3 = composableLambda;
            i3 |= composerJ.A(composableLambda3) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            i3 |= 24576;
            composableLambda4 = composableLambda2;
        } else if ((i & 57344) == 0) {
            composableLambda4 = composableLambda2;
            i3 |= composerJ.A(composableLambda4) ? 16384 : 8192;
        } else {
            composableLambda4 = composableLambda2;
        }
        // Draws unless the masked flags equal 9362 and composerJ.k() is true; in that case
        // composerJ.F() runs and the arguments stay as passed.
        if ((i3 & 9363) != 9362 || !composerJ.k()) {
            if ((i2 & 2) != 0) {
                str3 = null;
            }
            if ((i2 & 4) != 0) {
                str4 = null;
            }
            if ((i2 & 8) != 0) {
                composableLambda3 = null;
            }
            if ((i2 & 16) != 0) {
                composableLambda4 = null;
            }
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.designsystem.component.toasts.standard.InitiumStandardSnackbar (StandardSnackbar.kt:29)", -54155506, i3, -1);
            }
            // (i3 >> 6) & 112 moves the icon's group down, so 2048 becomes 32, before it is ORed
            // onto the fixed 12582918.
            InitiumSnackbars.InitiumSnackbar(modifier2, composableLambda3, null, 0L, 0L, 0.0f,
                    ComposableLambdaFactory.composableLambda(-1586366582, composerJ, new SnackbarBodyContent(composableLambda4, str3, str4)),
                    composerJ, 12582918 | ((i3 >> 6) & 112), 124);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        } else {
            composerJ.F();
        }
        y0_2 scopeUpdateScopeY = composerJ.Y();
        if (scopeUpdateScopeY != null) {
            // The replay gets the original i and i2 but the arguments after defaulting, so
            // defaulted ones are replayed as null.
            scopeUpdateScopeY.d = new SnackbarContent(modifier2, str3, str4, composableLambda3, composableLambda4, i, i2);
        }
    }
}
