/*
 * Runnable that runs one fixed action on target, chosen by kind, and casts target to the type that
 * kind expects, so a mismatched pair throws ClassCastException. Kind 0 marks a SurfaceProcessor as
 * released and drains it; that flag is what DeferredRunnable kind 0 reads. The other kinds forward
 * to a bridge host, renderer object, lifecycle integration, completion handle, audio sink or
 * availability relay.
 */
package app.camera.gl;

import androidx.media3.exoplayer.audio.DefaultAudioSink;

import async.CompletionHandle;
import cameracompat.CameraAccessManager;

import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.sentry.android.core.AppLifecycleIntegration;

import web.bridge.WebBridgeHost;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SurfaceProcessor processor = (SurfaceProcessor) target;
                // released is set before drain, so drain and any later DeferredRunnable of kind 0
                // see the processor as released.
                processor.released = true;
                processor.drain();
                return;
            case 1:
                ((WebBridgeHost) target).onUnauthorizedError.invoke();
                return;
            case 2:
                ((FlutterRenderer.f_2) target).getClass();
                return;
            case 3:
                ((AppLifecycleIntegration) target).b();
                return;
            case 4:
                CompletionHandle callback = (CompletionHandle) target;
                if (callback != null) {
                    callback.complete(null);
                    return;
                }
                return;
            case 5:
                DefaultAudioSink sink = (DefaultAudioSink) target;
                // Below 300000 nothing changes. At or above it, G3 is set on the outer object and
                // h0 is reset to zero.
                if (sink.h0 >= 300000L) {
                    sink.r.this$0.G3 = true;
                    sink.h0 = 0L;
                    return;
                }
                return;
            default:
                ((CameraAccessManager.AvailabilityRelay) target).callback.onCameraAccessPrioritiesChanged();
                return;
        }
    }
}
