/*
 * Renders a full-screen error state as Compose content for AgnosticStubActivity. Each composition
 * builds a pending-error illustration, then fetches or creates an ErrorComponent that is
 * remembered across recompositions, and draws it. The component comes from the activity's lazily
 * resolved factory and translator, three translated strings, and an action that finishes the
 * activity.
 */
package my.beeline.hub.feature.agnostic.presentation.stub;

import my.beeline.hub.core.common.UiImage;
import my.beeline.hub.core.common.UiText;
import my.beeline.hub.feature.error.api.ErrorContentState;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.designsystem.illustrations.ErrorPendingIllustration;

import app.ui.contract.SlotContentRenderer;

import my.beeline.hub.feature.error.api.ErrorComponent;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.Lazy;

import com.arkivanov.decompose.ComponentContext;

import localization.Translator;

import kotlin.jvm.functions.Function2;

public final class AgnosticStubContent implements Function2 {

    public final AgnosticStubActivity activity;
    public final ComponentContext componentContext;

    public AgnosticStubContent(AgnosticStubActivity agnosticStubActivity, ComponentContext componentContext2) {
        this.activity = agnosticStubActivity;
        this.componentContext = componentContext2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only while a trace is active, and this start is paired with the end
                // call after rendering.
                ComposerKt.traceEventStart(2041738306, intValue, -1, "my.beeline.hub.feature.agnostic.presentation.stub.AgnosticStubActivity.onCreate.<anonymous>.<anonymous> (AgnosticStubActivity.kt:33)");
            }
            // The illustration is built on every pass, but only the first one reaches the
            // remembered component.
            UiImage.Illustration illustration = new UiImage.Illustration(ErrorPendingIllustration.getErrorPending(composer));
            // This group key must pair with endReplaceGroup below so that remembered slots line up
            // across recompositions.
            composer.startReplaceGroup(1849434622);
            Object objY = composer.rememberedValue();
            // The error component is created once and kept in the composition.
            if (objY == Composer.Companion.getEmpty()) {
                AgnosticStubActivity agnosticStubActivity = this.activity;
                ErrorComponent.Factory factory = (ErrorComponent.Factory) ((Lazy) agnosticStubActivity.errorComponentFactory).getValue();
                // Texts are translated once, when the component is created, so a later language
                // change does not reach the remembered component.
                UiText.Plain plain = new UiText.Plain(((Translator) ((Lazy) agnosticStubActivity.translator).getValue()).translate("unavailable.section.agnostic.account.page.title"));
                UiText.Plain plain2 = new UiText.Plain(((Translator) ((Lazy) agnosticStubActivity.translator).getValue()).translate("unavailable.section.agnostic.account.page.subtitle"));
                UiText.Plain plain3 = new UiText.Plain(((Translator) ((Lazy) agnosticStubActivity.translator).getValue()).translate("unavailable.section.agnostic.account.page.button"));
                // The constructor order is title, button text, subtitle, then illustration, which
                // differs from the order in which the strings are built.
                ErrorContentState errorContentState = new ErrorContentState(plain, plain3, plain2, illustration);
                // The component's action closes the activity.
                Function0<Unit> actionProvider = () -> { agnosticStubActivity.finish(); return Unit.INSTANCE; };
                objY = factory.create(this.componentContext, errorContentState, actionProvider);
                // Storing the component makes later compositions take the remembered branch
                // instead of creating a new one.
                composer.updateRememberedValue(objY);
            }
            SlotContentRenderer slotContentRenderer = (ErrorComponent) objY;
            composer.endReplaceGroup();
            // The content fills the full width and height at fraction 1.0.
            slotContentRenderer.renderContent(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
