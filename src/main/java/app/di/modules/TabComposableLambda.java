/*
 * Holds three composable bodies that Compose calls with a Composer and a changed-flags integer,
 * selected by contentId. Id 0 shows tab content under the LABEL typography, and id 1 shows an icon
 * button that runs a back action on the address-selection controller. Other ids show an alert
 * button row for a delivery error. Each body skips when the flags and composer allow it, and
 * otherwise composes between paired trace start and end calls.
 */
package app.di.modules;

import app.feature.screens.BackActionAdapter;
import addressselection.AddressSelectionController;
import addressselection.AddressSelectionSingletons;
import app.compose3.AlertComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import designsystem.buttons.InitiumIconButtonKt;
import composables.ComposableLambdas;
import kotlin.Unit;
import delivery.ErrorButtonsContent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import references.ActionRef;
import androidx.compose.ui.text.TextStyle;
import tokens.TypographyKey;

public final class TabComposableLambda implements Function2 {

    /**
     * Gives content its type: a Function2 for id 0, an AddressSelectionController for id 1, and a
     * Function0 for every other id.
     */
    public final int contentId;
    public final Object content;

    public TabComposableLambda(int contentId, Object content) {
        this.contentId = contentId;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer;
        int intValue;
        switch (this.contentId) {
            case 0:
                composer = (Composer) first;
                intValue = ((Number) second).intValue();
                // Composes or skips according to q, given bit 0 of the flags and whether the low
                // two bits differ from 2.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Trace start and end are each guarded by the same check, so they are only
                    // paired while a trace is in progress.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1745256900, intValue, -1, "androidx.compose.material3.Tab.<anonymous>.<anonymous> (Tab.kt:104)");
                    }
                    TextStyleProvider.provide(TextStyle.a(TypographyResolver.resolve(TypographyKey.LABEL, composer), 0L, 0L, null, null, 0L, 0L, null, null, 16744447), (Function2) content, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) first;
                intValue = ((Number) second).intValue();
                // Skips only when (flags & 3) == 2 and composer.getSkipping() is true. Otherwise it
                // composes.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-324657302, intValue, -1, "my.beeline.hub.feature.fixmoving.addressselection.AddressSelectionContent.<anonymous>.<anonymous>.<anonymous> (AddressSelectionContent.kt:70)");
                    }
                    // This replace group must be closed at endReplaceGroup below, before the
                    // button is emitted, so the remembered adapter sits in its own slot group.
                    composer.startReplaceGroup(5004770);
                    AddressSelectionController addressSelectionController = (AddressSelectionController) content;
                    boolean changed = composer.A(addressSelectionController);
                    Object remembered = composer.rememberedValue();
                    // A new adapter is made only when the controller changed or nothing is stored
                    // yet, which is marked by Composer.Companion.a; otherwise the same adapter is
                    // reused across recompositions.
                    if (changed || remembered == Composer.Companion.a) {
                        remembered = new BackActionAdapter(addressSelectionController);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered object is cast to both ActionRef and Function0, so
                    // BackActionAdapter must be both or the cast fails.
                    ActionRef actionRef = (ActionRef) remembered;
                    composer.endReplaceGroup();
                    InitiumIconButtonKt.InitiumIconButton((Function0) actionRef, null, false, null, (Function2) AddressSelectionSingletons.iconContent, composer, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                composer = (Composer) first;
                intValue = ((Number) second).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1379692859, intValue, -1, "my.beeline.hub.feature.delivery.ErrorComponent.<anonymous> (DeliveryScreen.kt:171)");
                    }
                    // The error callback is wrapped in ErrorButtonsContent and remembered as a
                    // composable lambda under a fixed key, which serves as the row's button
                    // content.
                    AlertComposables.InitiumAlertButtonsRow(null, ComposableLambdas.remember(-567120479, composer, new ErrorButtonsContent((Function0) content)), composer, 48);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
