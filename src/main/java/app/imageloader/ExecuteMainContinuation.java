/*
 * Resume point for the loader's executeMain, which has three suspension points. It holds the
 * loader, handle, request, listener and bitmap that are in use when execution stops and resumes.
 */
package app.imageloader;

import android.graphics.Bitmap;

@mf.e_2(c = "coil.RealImageLoader", f = "RealImageLoader.kt", l = {171, 183, 187}, m = "executeMain")
public final class ExecuteMainContinuation extends mf.c_2 {

    public RealImageLoader imageLoader;

    public Q5.n_2 handle;

    public Q5.h_2 request;

    public ImageLoaderListener listener;

    public Bitmap bitmap;

    public Object result;

    public int label;

    public final RealImageLoader owner;

    public ExecuteMainContinuation(RealImageLoader owner, mf.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit signals a resumption, and the OR leaves the suspension index in the lower
        // bits intact.
        this.label |= Integer.MIN_VALUE;
        return RealImageLoader.d(this.owner, null, 0, this);
    }
}
