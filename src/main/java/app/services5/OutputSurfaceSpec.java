/*
 * Abstract view of an output surface: its EGL surface plus its width and height.
 */
package app.services5;

import android.opengl.EGLSurface;

public abstract class OutputSurfaceSpec {
    public abstract EGLSurface eglSurface();

    public abstract int height();

    public abstract int width();
}
