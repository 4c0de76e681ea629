/*
 * Composes the chat list's floating button so that, while the chat item is pulsing, its color
 * swings between the theme's toggle background and toggle border. It sets up an infinite
 * transition and animates a color value on it. It then hands the animation state, the static
 * background color, the chat item and the click callback to ChatsListFabLambda, which runs inside
 * pulsingEffect. The converter is kept in the composer's remembered slot, so recomposition reuses
 * it instead of building a new one.
 */
package chatlist.ui;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.InfiniteRepeatableSpec;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import theme.AppTheme;
import app.theme.ThemeSystem;
import app.ui.animation.Animations;
import app.ui.color.Color2;
import chatlist.model.ChatsListState.MessengerChatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatsListAnimationLambda implements Function2 {
    public final MessengerChatState chatListItem;
    public final Function0<Unit> onClick;

    public ChatsListAnimationLambda(MessengerChatState messengerChatState, Function0<Unit> function0) {
        this.chatListItem = messengerChatState;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Skips the whole body when the composer may skip and the low two flag bits equal 2, so an
        // unchanged recomposition reuses the previous output; any other flag value runs the body.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2009522183, intValue, -1, "my.beeline.hub.feature.messenger.ui.chatlist.ChatsList.<anonymous> (ChatsListScreen.kt:88)");
            }
            ThemeSystem system = AppTheme.current(composer).theme.system;
            ThemeSystem system2 = AppTheme.current(composer).theme.system;
            InfiniteTransition infiniteTransition = InfiniteTransitionKt.rememberInfiniteTransition(0, null, composer, 1);
            // Each leg takes 1000 ms with fast-out-slow-in easing, and Reverse mode plays the legs
            // back and forth: background to border over 0–1000 ms, border back to background over
            // 1000–2000 ms, repeating forever.
            InfiniteRepeatableSpec infiniteRepeatable = AnimationSpecKt.infiniteRepeatable(AnimationSpecKt.tween(1000, 0, EasingKt.getFastOutSlowInEasing(), 2), RepeatMode.Reverse, 0L, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1901963533, 4104, -1, "androidx.compose.animation.animateColor (Transition.kt:97)");
            }
            // The color converter is built once, for the color space of toggleBorder, and read
            // back from the remembered slot on later recompositions.
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            long toggleBorder = system2.toggleBorder;
            if (rememberedValue == empty) {
                rememberedValue = (TwoWayConverter) Animations.vectorConverter.invoke(Color2.getColorSpace(toggleBorder));
                composer.updateRememberedValue(rememberedValue);
            }
            TwoWayConverter twoWayConverter = (TwoWayConverter) rememberedValue;
            long toggleBackground;
            // Animates from toggleBackground to toggleBorder; toggleBackground is also kept in a
            // local for use as the fixed color below.
            InfiniteTransition.TransitionAnimationState animateColor = InfiniteTransitionKt.animateValue(infiniteTransition, new Color2(toggleBackground = system.toggleBackground), new Color2(toggleBorder), twoWayConverter, infiniteRepeatable, "ColorAnimation", composer, 32776, 0);
            // Closes the inner animateColor trace before the outer trace closes below, keeping the
            // start and end calls nested.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            MessengerChatState messengerChatState = this.chatListItem;
            // Wraps the button in a remembered composable lambda with a fixed key, so
            // recomposition reuses the same instance; toggleBackground goes in as the color for a
            // non-pulsing item.
            PulsingEffectKt.pulsingEffect(messengerChatState.isButtonPulsing, 0.0f, ComposableLambdaKt.rememberComposableLambda(1188469613, composer, new ChatsListFabLambda(messengerChatState, toggleBackground, this.onClick, animateColor)), composer, 384);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
