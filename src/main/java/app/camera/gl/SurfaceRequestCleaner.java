/*
 * Consumer, called with a SurfaceRequest.Result, that releases what one request used. It clears
 * two fields of the request while holding request.a, detaches and releases the SurfaceTexture, and
 * releases the Surface. It then lowers the owner's activeSurfaces count and drains the owner.
 */
package app.camera.gl;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;

import util.Consumer;

public final class SurfaceRequestCleaner implements Consumer {
    public final SurfaceProcessor owner;
    public final SurfaceRequest request;
    public final SurfaceTexture texture;
    public final Surface surface;

    public SurfaceRequestCleaner(SurfaceProcessor owner, SurfaceRequest request, SurfaceTexture texture, Surface surface) {
        this.owner = owner;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceProcessor processor = this.owner;
        SurfaceRequest request = this.request;
        SurfaceTexture texture = this.texture;
        Surface surface = this.surface;
        SurfaceRequest.Result result = (SurfaceRequest.Result) obj;
        processor.getClass();
        synchronized (request.a) {
            request.m = null;
            request.n = null;
        }
        // The listener is removed before release, so no further frame callback is delivered for
        // this texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        // The count is lowered before drain runs, so drain sees the count without this surface.
        processor.activeSurfaces--;
        processor.drain();
    }
}
