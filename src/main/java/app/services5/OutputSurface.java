/*
 * Value object describing an EGL output surface and its size, implementing OutputSurfaceSpec. The
 * surface must be non-null, while width and height are stored unchecked. equals compares through
 * OutputSurfaceSpec accessors, so it matches any implementation with an equal surface and the same
 * dimensions.
 */
package app.services5;

import android.opengl.EGLSurface;

public final class OutputSurface extends OutputSurfaceSpec {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eglSurface, int width, int height) {
        // Rejecting null here lets equals and hashCode call eglSurface methods without checks.
        if (eglSurface == null) {
            throw new NullPointerException("Null eglSurface");
        }
        this.eglSurface = eglSurface;
        this.width = width;
        this.height = height;
    }

    @Override // app.services5.OutputSurfaceSpec
    public EGLSurface eglSurface() {
        return this.eglSurface;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OutputSurfaceSpec)) {
            return false;
        }
        OutputSurfaceSpec outputSurfaceSpec = (OutputSurfaceSpec) obj;
        return this.eglSurface.equals(outputSurfaceSpec.eglSurface()) && this.width == outputSurfaceSpec.width() && this.height == outputSurfaceSpec.height();
    }

    public int hashCode() {
        // Mixes the surface hash and both sizes as (((surfaceHash ^ 1000003) * 1000003 ^ width) *
        // 1000003) ^ height, wrapping on int overflow.
        return ((((this.eglSurface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }

    @Override // app.services5.OutputSurfaceSpec
    public int height() {
        return this.height;
    }

    public String toString() {
        // For a 1920 by 1080 surface the text ends with width=1920, height=1080}.
        StringBuilder sb = new StringBuilder();
        sb.append("OutputSurface{");
        sb.append("eglSurface=");
        sb.append(this.eglSurface);
        sb.append(", ");
        sb.append("width=");
        sb.append(this.width);
        sb.append(", ");
        sb.append("height=");
        sb.append(this.height);
        sb.append("}");
        return sb.toString();
    }

    @Override // app.services5.OutputSurfaceSpec
    public int width() {
        return this.width;
    }
}
