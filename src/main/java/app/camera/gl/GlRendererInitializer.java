/*
 * Resolver that starts GlRenderer setup on a SurfaceProcessor. attachCompleter wraps the owner,
 * the stored SurfaceDescriptor and the adapter's completer in a PhoneFormatter task and submits it
 * through execute with a new HelperService. The returned string serves as the future's debug tag.
 */
package app.camera.gl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.tasks.SurfaceDescriptor;
import service.HelperService;

import java.util.Collections;
import java.util.Map;

public final class GlRendererInitializer implements CallbackToFutureAdapter.Resolver {
    public final SurfaceProcessor owner;
    public final SurfaceDescriptor surfaceDescriptor;
    public final Map extras;

    public GlRendererInitializer(SurfaceProcessor owner, SurfaceDescriptor surfaceDescriptor) {
        Map map = Collections.EMPTY_MAP;
        this.owner = owner;
        this.surfaceDescriptor = surfaceDescriptor;
        this.extras = map;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        SurfaceProcessor processor = this.owner;
        // Dereferences owner, so a null owner fails before the task is submitted.
        processor.getClass();
        Map extras = Collections.EMPTY_MAP;
        SurfaceDescriptor descriptor = this.surfaceDescriptor;
        processor.execute(new PhoneFormatter(processor, descriptor, completer), new HelperService());
        return "Init GlRenderer";
    }
}
