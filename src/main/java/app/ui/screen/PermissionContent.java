/*
 * Chooses what the contacts screen body shows based on a Boolean it is handed. When the Boolean is
 * true it renders ContactsScreenKt.Content. When it is false it renders
 * ContactsScreenKt.NoPermissionContent with a remembered callback built from the context and the
 * activity-result launcher. The view model supplies content for both branches.
 */
package app.ui.screen;

import android.content.Context;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.foundation.layout.e_2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.contract.ContactsContentLocalization;
import app.contract.NumberCatalogContract;

import app.lambdas.DeferredAction;

public final class PermissionContent implements Function3 {
    public final NumberCatalogContract viewModel;
    public final Context context;
    /**
     * Launcher captured from the caller. It is only handed on to DeferredAction, together with the
     * context.
     */
    public final ManagedActivityResultLauncher<String, Boolean> permissionLauncher;

    public PermissionContent(NumberCatalogContract numberCatalogContract, Context context, ManagedActivityResultLauncher activityResultLauncher) {
        this.viewModel = numberCatalogContract;
        this.context = context;
        this.permissionLauncher = activityResultLauncher;
    }

    @Override
    public final Object invoke(Object grantedArg, Object composerArg, Object changedArg) {
        boolean booleanValue = (Boolean) grantedArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the caller has not already reported whether the Boolean changed, the composer
        // decides. A changed value sets bit 4; an unchanged value sets bit 2.
        if ((changed & 6) == 0) {
            int grantedBit;
            if (composer.changed(booleanValue)) {
                grantedBit = 4;
            } else {
                grantedBit = 2;
            }
            changed |= grantedBit;
        }
        // Worked example with an incoming changed of 16. An unchanged Boolean makes it 18, and 18
        // & 19 = 18, so the body can skip. A changed Boolean makes it 20, and 20 & 19 = 16, so the
        // body recomposes. An incoming 0 becomes 2 or 4, and neither ever skips.
        if ((changed & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1494542358, changed, -1, "my.beeline.hub.feature.contact.ui.screen.ContactsScreen.<anonymous>.<anonymous>.<anonymous> (ContactsScreen.kt:126)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion.$$INSTANCE;
            NumberCatalogContract catalogContract = this.viewModel;
            // The two branches sit in separate replace groups with different keys. Flipping the
            // Boolean therefore replaces the slot contents instead of reusing the other branch's
            // remembered values.
            if (booleanValue) {
                composer.startReplaceGroup(-2014511428);
                ContactsScreenKt.Content(catalogContract, SizeKt.fillMaxSize(modifierCompanion, 1.0f), composer, 384);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2014303139);
                // Fills the available space, then passes the result and 16 through e_2.f.
                Modifier modifier = e_2.f(SizeKt.fillMaxSize(modifierCompanion, 1.0f), 16);
                ContactsContentLocalization state = catalogContract.getState();
                composer.startReplaceGroup(-1633490746);
                Context context = this.context;
                boolean contextChanged = composer.changed(context);
                ManagedActivityResultLauncher<String, Boolean> activityResultLauncher = this.permissionLauncher;
                // The non-short-circuit | makes sure both composer.changed calls always run. Each
                // call records its value in the slot table, so skipping one would shift the later
                // slots.
                boolean anyChanged = contextChanged | composer.changed(activityResultLauncher);
                Object remembered = composer.rememberedValue();
                // A new DeferredAction is built only when the context or launcher differ from the
                // last composition, or when nothing is stored yet. Otherwise the stored instance
                // is reused, so NoPermissionContent keeps receiving the same callback object.
                if (anyChanged || remembered == Composer.Companion.Empty) {
                    remembered = new DeferredAction(context, 1, activityResultLauncher);
                    composer.updateRememberedValue(remembered);
                }
                Function0 function0 = (Function0) remembered;
                composer.endReplaceGroup();
                ContactsScreenKt.NoPermissionContent(state, function0, modifier, composer, 3072);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
