/*
 * Connects B2BServiceDescriptionFragment to its composable view. Each run reads the fragment's
 * viewModel through getValue, casts the result to B2BServiceDescriptionView and calls its Content
 * with the default Modifier.
 */
package app.b2b.description;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.Modifier;

import valvono.di.B2BServiceDescriptionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: B2BServiceDescriptionFragment.kt */
public final class DescriptionViewLambda implements Function2 {
    /**
     * Only the fragment is kept, not the view, so the view is looked up again on every run.
     */
    public final B2BServiceDescriptionFragment viewModelHolder;

    public DescriptionViewLambda(B2BServiceDescriptionFragment b2BServiceDescriptionFragment) {
        this.viewModelHolder = b2BServiceDescriptionFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Number)changedArg).intValue();
        // When nothing changed and the composer is skipping, Content is not called again.
        if ((intValue & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(270419287, intValue, -1, "my.beeline.hub.feature.subscription.ui.b2b.description.B2BServiceDescriptionFragment.onCreateView.<anonymous>.<anonymous> (B2BServiceDescriptionFragment.kt:51)");
            }
            ((B2BServiceDescriptionView) viewModelHolder.viewModel.getValue()).Content(Modifier.Companion, (Composer) composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
