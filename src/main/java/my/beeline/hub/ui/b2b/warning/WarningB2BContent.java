/*
 * Shows the B2B warning screen as an error page. On first composition it builds an ErrorComponent
 * from the activity's factory, using translated title, subtitle and button texts plus an
 * empty-page illustration, and stores it in the composer's remembered slot. Each later run reuses
 * that component and only asks it to render itself at full size. The component receives the router
 * context given to the constructor and a callback bound to the activity.
 */
package my.beeline.hub.ui.b2b.warning;

import androidx.compose.foundation.layout.SizeKt;
import com.arkivanov.decompose.ComponentContext;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.data.holder.ActionThunk;
import app.designsystem.illustrations.EmptyPageIllustration;
import kotlin.jvm.functions.Function2;
import app.ui.contract.SlotContentRenderer;


import kotlin.Lazy;
import kotlin.Unit;

import my.beeline.hub.core.common.UiImage;
import my.beeline.hub.core.common.UiText;
import my.beeline.hub.feature.error.api.ErrorComponent;
import my.beeline.hub.feature.error.api.ErrorContentState;


public final class WarningB2BContent implements Function2 {
    public final WarningB2BActivity activity;
    public final ComponentContext router;

    public WarningB2BContent(WarningB2BActivity warningB2BActivity, ComponentContext componentContext2) {
        this.activity = warningB2BActivity;
        this.router = componentContext2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1754139586, intValue, -1, "my.beeline.hub.ui.b2b.warning.WarningB2BActivity.onCreate.<anonymous>.<anonymous> (WarningB2BActivity.kt:40)");
            }
            // The illustration is resolved on every run, but only the value from the first run
            // reaches the component, because later runs skip creation.
            UiImage.Illustration illustration = new UiImage.Illustration(EmptyPageIllustration.getEmptyPage(composer));
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            // Creation has no change key, so once stored the component is kept for this
            // composition even if the activity or router changes; it is built again only when the
            // slot is empty.
            if (remembered == Composer.Companion.getEmpty()) {
                ErrorComponent.Factory impl = (ErrorComponent.Factory) ((Lazy) this.activity.firstDependency).getValue();
                WarningB2BActivity warningB2BActivity = this.activity;
                UiText.Plain plain = new UiText.Plain(warningB2BActivity.getLocalizationManager().translate("warning_b2b_title_text"));
                UiText.Plain plain2 = new UiText.Plain(warningB2BActivity.getLocalizationManager().translate("warning_b2b_title_subtitle.text"));
                UiText.Plain plain3 = new UiText.Plain(warningB2BActivity.getLocalizationManager().translate("warning_b2b_button_text"));
                // Texts are passed in the order title, button, subtitle, followed by the
                // illustration.
                ErrorContentState errorContentState = new ErrorContentState(plain, plain3, plain2, illustration);
                // The callback given to the factory is an ActionThunk holding the activity.
                ActionThunk actionThunk = new ActionThunk(13, this.activity);
                remembered = impl.create(this.router, errorContentState, (kotlin.jvm.functions.Function0) actionThunk);
                composer.updateRememberedValue(remembered);
            }
            // The cached value is the error component, used as a content renderer.
            SlotContentRenderer slotContentRenderer = (ErrorComponent) remembered;
            composer.endReplaceGroup();
            // Rendering comes after the replace group is closed, so only the creation step sits
            // inside the group.
            slotContentRenderer.renderContent(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), composer, 54);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
