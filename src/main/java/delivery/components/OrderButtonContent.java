/*
 * Draws the order button, a standard button with the captured text and the modifier from
 * orderButtonModifier. Its click runs a DelegatingUnitAction wrapped around the captured onClick.
 * The action is remembered in the composition, so the button receives the same click object across
 * recompositions until the callback instance changes.
 */
package delivery.components;

import androidx.compose.runtime.ComposerKt;
import welvaro.DelegatingUnitAction;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import my.beeline.hub.designsystem.component.buttons.standard.StandardButtonKt;
import kotlin.Unit;

public final class OrderButtonContent implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0<Unit> $onClick;
    public final String $text;

    public OrderButtonContent(String text, kotlin.jvm.functions.Function0<Unit> onClick) {
        this.$text = text;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(968597794, changed, -1, "my.beeline.hub.feature.delivery.components.OrderButton.<anonymous>.<anonymous> (OrderButton.kt:32)");
        }
        // Remember the click action, recreating it only when the callback changes
        composer.startReplaceGroup(5004770);
        kotlin.jvm.functions.Function0<Unit> onClick = this.$onClick;
        // changedInstance checks whether the callback differs from the one seen last pass. A new
        // action is built when it does, or when rememberedValue returns Empty on the first pass.
        // For example, the first pass sees Empty and builds one; a later pass with the same
        // onClick finds both tests false and reuses it.
        boolean onClickChanged = composer.changedInstance(onClick);
        Object remembered = composer.rememberedValue();
        if (onClickChanged || remembered == Composer.Companion.getEmpty()) {
            remembered = new DelegatingUnitAction(1, onClick);
            composer.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) remembered;
        // The group is closed before the button is emitted, so the remembered slot belongs to this
        // group alone.
        composer.endReplaceGroup();
        StandardButtonKt.InitiumStandardButton(this.$text, clickAction, OrderButtonModifierKt.orderButtonModifier(), null, null, false, null, null, null, null, null, composer, 0, 0, 2040);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
