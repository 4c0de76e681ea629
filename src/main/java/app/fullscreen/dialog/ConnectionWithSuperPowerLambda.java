/*
 * Compose body for the superpower connection dialog. It reads the dialog content from the
 * fragment's first delegated property and takes the fragment's connector. It then builds two
 * remembered callbacks tied to the fragment instance and renders ConnectionWithSuperPowerDialog at
 * full size, with spacing taken from the composer. When nothing changed and the composer may skip,
 * invoke only calls skipToGroupEnd.
 */
package app.fullscreen.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import synomex.DialogContent;
import app.ui.model.SuperPowerContainer;
import ui.sections.MultiLambda;
import app.showcase.ui2.LazyArgsProvider;
import spacing.SpacerComponent;

public final class ConnectionWithSuperPowerLambda implements Function2 {
    public final SuperPowerConnectionDialog appearance;

    public ConnectionWithSuperPowerLambda(SuperPowerConnectionDialog superPowerConnectionDialog) {
        this.appearance = superPowerConnectionDialog;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        // Low two bits equal to 2 mean the parameters are known to be unchanged; only then, and
        // only if the composer allows skipping, is the body skipped.
        if (((changed & 3) != 2) || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(627271238, changed, -1, "my.beeline.hub.ui.dialog.implementation.ConnectionWithSuperPowerContentDialog.onCreateView.<anonymous>.<anonymous> (ConnectionWithSuperPowerContentDialog.kt:99)");
            }
            SuperPowerConnectionDialog appearance = this.appearance;
            // delegates[0] is the property metadata that dataHolder's getValue needs in order to
            // return the stored DialogContent.
            Bf.l_2<Object> property = SuperPowerConnectionDialog.delegates[0];
            DialogContent dataHolder = (DialogContent) appearance.dataHolder.getValue(appearance, property);
            SuperPowerContainer connector = appearance.connector;
            composer.startReplaceGroup(5004770);

            // The LazyArgsProvider is rebuilt only when the fragment instance differs from the
            // last composition or nothing was stored yet, so the same callback object survives
            // recompositions.
            boolean changedInstance = composer.changedInstance(appearance);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changedInstance || rememberedValue == empty)
            {
                rememberedValue = new LazyArgsProvider(3, appearance);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            // A second group with the same key caches the MultiLambda the same way; the two groups
            // must open and close in this order to keep their remembered slots aligned between
            // compositions.
            composer.startReplaceGroup(5004770);

            boolean changedInstance2 = composer.changedInstance(appearance);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == empty)
            {
                rememberedValue2 = new MultiLambda(1, appearance);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function2 function2 = (Function2) rememberedValue2;
            composer.endReplaceGroup();
            // Passing 0 as the changed flags gives the dialog no stability hints, so it compares
            // its arguments itself.
            ConnectionWithSuperPowerKt.ConnectionWithSuperPowerDialog(dataHolder, connector, function0, function2, SpacerComponent.applySpacing(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), SpacerComponent.spacingFor(composer), true), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
