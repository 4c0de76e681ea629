/*
 * Adapts one target object to four callback interfaces. Each method casts the target to the type
 * it needs, so an instance only works for the interface its target matches; any other pairing
 * throws ClassCastException.
 */
package app.selfservice.flow;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.dispatch.DispatchHandler;

import camera.CapturePipeline;

import consumers.ValueConsumer;

import listeners.ListenerRegistry;

import org.jivesoftware.smack.util.EqualsUtil;
import org.jivesoftware.smackx.xdata.FormField;

import playback.PlaybackController;

import player.PlaybackEvents;

public final class CallbackWrapper
        implements ValueConsumer, EqualsUtil.EqualsComperator, ListenerRegistry.Event, CallbackToFutureAdapter.b_2 {
    public final Object target;

    public CallbackWrapper(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object arg) {
        ((DispatchHandler) this.target).invoke(arg);
    }

    @Override
    public void compare(EqualsUtil.Builder builder, Object obj) {
        FormField.Value.a((FormField.Value) this.target, builder, (FormField.Value) obj);
    }

    @Override
    public Object i(CallbackToFutureAdapter.a_2 completer) {
        // The post-capture trigger runs synchronously. The completer is then completed with null
        // at once, and the returned string serves only as the future's label.
        CapturePipeline.PostCaptureStep step = (CapturePipeline.PostCaptureStep) this.target;
        step.pipeline.control.triggerPostCapture();
        completer.b(null);
        return "invokePostCaptureFuture";
    }

    /**
     * The listener comes in as the argument, and the controller's current state is passed to it.
     */
    @Override
    public void invoke(Object obj) {
        ((PlaybackEvents.Listener) obj).onEvent(((PlaybackController) this.target).state);
    }
}
