/*
 * Renders the channels screen inside Compose. When the composer reports nothing changed, it skips
 * the whole body. While the state is loading it draws a shimmer placeholder; otherwise it draws
 * ChannelsLayout from the state's content. It passes a click handler that wraps the callbacks and
 * is remembered across recompositions. Every started group is ended in the same branch, which
 * keeps the composer's group structure balanced.
 */
package showcase.channels;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ComposerKt;

import callbacks.FactoryDependencyD;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import briretec.ChannelsLayoutKt;

import app.showcase.model.ShowcaseView;

import my.beeline.hub.coredata.models.showcase.ui.briretec.Channels;

import app.feature.otp.OtpCallbackRef;

public final class ChannelsContent implements Function2 {
    public final FactoryDependencyD $callbacks;
    public final MutableState $channelsState;

    public ChannelsContent(FactoryDependencyD callbacks, MutableState channelsState) {
        this.$callbacks = callbacks;
        this.$channelsState = channelsState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the second argument as the Compose change-flags integer and delegates to the
        // typed overload.
        return invoke((Composer) obj, ((Number) obj2).intValue());
    }

    private Object invoke(Composer $composer, int i) {
        // When the low two bits of the flags equal 2 and the composer allows skipping, the
        // previous output is kept and no state is read.
        if ((i & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // The trace start here must be matched by traceEventEnd at the end of the same branch.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1311505990, i, -1, "my.beeline.hub.ui.showcase.feature.channels.ChannelsComposeScreen.<anonymous> (ChannelsComposeScreen.kt:36)");
            }
            State state = this.$channelsState;
            if (((ShowcaseView.State) state.getValue()).isLoading) {
                // Each branch uses its own group key, so Compose treats the shimmer and the
                // content layout as separate groups when the state flips.
                $composer.startReplaceGroup(242575833);
                ChannelsLayoutKt.ChannelsShimmerLayout(null, 0.0f, $composer, 0);
                $composer.endReplaceGroup();
            } else {
                $composer.startReplaceGroup(242633834);
                Channels content = (Channels) ((ShowcaseView.State) state.getValue()).content;
                // Null content draws nothing, but the outer group still closes.
                if (content != null) {
                    $composer.startReplaceGroup(5004770);
                    FactoryDependencyD factoryDependencyD = this.$callbacks;
                    // Reuses the remembered click callback unless the callbacks instance changed
                    boolean changed = $composer.changed(factoryDependencyD);
                    Object obj = $composer.rememberedValue();
                    if (changed || obj == Composer.Companion.getEmpty()) {
                        // The wrapper is rebuilt only when the callbacks instance changes or no
                        // value was stored yet.
                        obj = new OtpCallbackRef(factoryDependencyD);
                        $composer.updateRememberedValue(obj);
                    }
                    $composer.endReplaceGroup();
                    ChannelsLayoutKt.ChannelsLayout(content, (Function1) obj, null, 0.0f, $composer, 0);
                }
                $composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
