/*
 * Draws the chat list's circular floating action button. It clips a base modifier and makes it
 * clickable, picks the fill color, builds a remembered set of elevations, then calls
 * FloatingActionButton with the click callback supplied by ChatsListAnimationLambda. The animated
 * color state is read only when the chat item is pulsing, so only then does this lambda follow
 * each animation frame.
 */
package chatlist.ui;

import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.di.modules.ModuleInitializer;
import theme.AppTheme;
import app.theme.ThemeSystem;
import app.ui.color.Color2;
import app.ui.modifier.ModifierHelper;
import app.ui.screens.PointerInputModifier;
import chatlist.model.ChatsListState.MessengerChatState;
import designsystem.fab.FloatingActionButtonKt;
import designsystem.fab.Margins;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatsListFabLambda implements Function2 {
    public final MessengerChatState chatItem;
    public final long color;
    public final Function0<Unit> onFabClick;
    /**
     * Animation state from the enclosing lambda; its value is a Color2 that cycles between toggle
     * background and toggle border.
     */
    public final InfiniteTransition.TransitionAnimationState colorState;

    public ChatsListFabLambda(MessengerChatState messengerChatState, long j, Function0 function0, InfiniteTransition.TransitionAnimationState state) {
        this.chatItem = messengerChatState;
        this.color = j;
        this.onFabClick = function0;
        this.colorState = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = false;
        Object empty = Composer.Companion.getEmpty();
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1188469613, intValue, -1, "my.beeline.hub.feature.messenger.ui.chatlist.ChatsList.<anonymous>.<anonymous> (ChatsListScreen.kt:101)");
            }
            Modifier.Companion modifier = Modifier.Companion;
            RoundedCornerShape shape = RoundedCornerShapeKt.getCircleShape();
            ThemeSystem system = AppTheme.current(composer).theme.system;
            ThemeSystem system2 = AppTheme.current(composer).theme.system;
            // Clips the empty modifier chain to a circle shape, passing the theme's toggleBorder
            // for both color arguments.
            Modifier modifier2 = ModifierHelper.clip(modifier, 16, shape, false, system.toggleBorder, system2.toggleBorder, 4);
            composer.startReplaceableGroup(1849434622);
            // The Function1 handed to clickable is created once and then read back from the
            // remembered slot, so recomposition does not make a new instance.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == empty) {
                rememberedValue = new ModuleInitializer(15);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 properties = (Function1) rememberedValue;
            composer.endReplaceableGroup();
            modifier2 = PointerInputModifier.clickable(modifier2, false, properties);
            // Pulsing items take the current animated color and other items the fixed color from
            // the constructor; for example, a non-pulsing item keeps the toggleBackground passed
            // in by ChatsListAnimationLambda.
            long toggleBackground = this.chatItem.isButtonPulsing ? ((Color2) this.colorState.getValue()).value : this.color;
            // elevation values: default, pressed, focused, hovered
            float defaultElevation = 0;
            composer.startReplaceableGroup(951358315);
            if ((0xe & 1) != 0) {
                defaultElevation = 6;
            }
            // Pressed elevation is the highest at 12, while focus and hover both raise the button
            // to 8.
            float pressedElevation = 12;
            float focusedElevation = 8;
            float hoveredElevation = 8;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(951358315, 6, -1, "my.beeline.hub.designsystem.component.floatingButton.FloatingActionButtonDefaults.elevation (FloatingActionButton.kt:84)");
            }
            composer.startReplaceableGroup(-1224400529);
            boolean changed = (6 & 0xe ^ 6) > 4 && composer.changed(defaultElevation) || (6 & 6) == 4 ? true : z;
            boolean changed2 = composer.changed(pressedElevation) | changed | composer.changed(focusedElevation) | composer.changed(hoveredElevation);
            Object rememberedValue2 = composer.rememberedValue();
            // The Margins object is rebuilt only when an elevation value reports a change or the
            // slot is still empty; otherwise the remembered one is reused, so the elevation object
            // stays the same across recompositions.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new Margins(defaultElevation, pressedElevation, focusedElevation, hoveredElevation);
                composer.updateRememberedValue(rememberedValue2);
            }
            Margins elevation = (Margins) rememberedValue2;
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // Closes the outer group opened before the elevation block; the inner group was closed
            // above, so the groups stay balanced and nested as the composer requires.
            composer.endReplaceableGroup();
            ComposableLambdaImpl iconLambda = ChatsListSingletons.lambda;
            // Draws the button with the chosen fill and elevations; clicks go to onFabClick.
            FloatingActionButtonKt.FloatingActionButton(this.onFabClick, modifier2, null, null, toggleBackground, 0L, elevation, composer, 12582912);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
