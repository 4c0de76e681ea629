package app.feature.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.h0_2;

import functionrefs.ActionRef;

import app.esim.ui.ToolbarComponentKt;

import lang.Unit;

import app.di.function.Function0;
import app.di.function.Function2;

/**
 * Toolbar content for the QR recovery screen; reads the current title from the state on each
 * composition.
 */
public final class QrRecoveryLambda implements Function2 {
    public final QrRecoveryComponentImpl component;
    public final h0_2 state;

    public QrRecoveryLambda(QrRecoveryComponentImpl component, h0_2 state) {
        this.component = component;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int intValue = ((Number)object2).intValue();
        // Low two bits equal to 2 with the composer able to skip means nothing changed, so the
        // whole body is skipped.
        if ((intValue & 3) == 2 && composer.k()) {
            composer.F();
        } else {
            if (ComposerKt.h()) {
                ComposerKt.l("my.beeline.hub.feature.esim.qr.QrRecoveryScreen.<anonymous> (QrRecoveryScreen.kt:43)", -1272958843, intValue, -1);
            }
            // Reading state here ties this lambda to state changes, so a new title triggers
            // recomposition.
            QrRecoveryComponent.State2.Localization localization = ((QrRecoveryComponent.State2)this.state.getValue()).localization;
            composer.N(5004770);
            QrRecoveryComponentImpl component = this.component;
            // The back callback is remembered and rebuilt only when the component instance
            // changes, so the toolbar keeps a stable lambda.
            boolean bl = composer.A(component);
            Object e = composer.y();
            if (bl || e == Composer.Companion.a) {
                e = new AdaptedFunctionReference(0, component, QrRecoveryComponent.class, "onBackClicked", "onBackClicked()V", 0, 0);
                composer.r(e);
            }
            ActionRef actionRef = (ActionRef)e;
            composer.H();
            Function0 onBack = (Function0)actionRef;
            ToolbarComponentKt.ToolbarComponent(0, composer, null, localization.appBarTitle, onBack);
            if (ComposerKt.h()) {
                ComposerKt.k();
            }
        }
        return Unit.INSTANCE;
    }
}
