/*
 * Consumer that tears down one output surface. accept closes the SurfaceResource and removes its
 * entry from the owner's surfaces map. If a Surface was mapped to it, accept makes the renderer's
 * display current, destroys the renderer's EGL surface and releases the Surface through the
 * renderer.
 */
package app.camera.gl;

import app.services5.EglHelper;
import app.tasks.SurfaceResource;

import android.view.Surface;

import java.io.Closeable;
import java.io.IOException;

import util.Consumer;

public final class SurfaceCloser implements Consumer {
    public final SurfaceProcessor owner;
    public final SurfaceResource resource;

    public SurfaceCloser(SurfaceProcessor owner, SurfaceResource resource) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceResource.Result result = (SurfaceResource.Result) obj;
        SurfaceProcessor processor = this.owner;
        processor.getClass();
        Closeable closeable = this.resource;
        try {
            closeable.close();
        } catch (IOException e) {
            // accept() declares no checked exceptions, so the failure is rethrown unchanged
            throw SurfaceCloser.<RuntimeException>sneakyThrow(e);
        }
        // Removal happens only after close returns, so if close throws, the map entry stays. A
        // resource with no mapped Surface skips the GL teardown.
        Surface surface = (Surface) processor.surfaces.remove(closeable);
        if (surface != null) {
            GlRenderer renderer = processor.renderer;
            EglHelper.makeCurrent(renderer.display, true);
            EglHelper.destroySurface(renderer.surface);
            renderer.releaseSurface(surface, true);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
