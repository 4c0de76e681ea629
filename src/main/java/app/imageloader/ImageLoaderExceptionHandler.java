/*
 * Acts as a CoroutineExceptionHandler bound to one RealImageLoader, passing
 * CoroutineExceptionHandler.a_2.a to its kf.a_2 base.
 */
package app.imageloader;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ImageLoaderExceptionHandler extends kf.a_2 implements CoroutineExceptionHandler {
    public final RealImageLoader imageLoader;

    public ImageLoaderExceptionHandler(RealImageLoader imageLoader) {
        super(CoroutineExceptionHandler.a_2.a);
        this.imageLoader = imageLoader;
    }

    @Override
    public final void n(Throwable th) {
        this.imageLoader.getClass();
    }
}
