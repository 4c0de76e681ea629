/*
 * Provides one process-wide ImageLoader, created on the first get and reused after that. If the
 * application context implements ImageLoaderFactory, that factory makes the loader; otherwise a
 * default Builder does. The field is read once, then read again under the INSTANCE lock, so
 * callers racing into the lock do not each create a loader.
 */
package app.imageloader;

import android.content.Context;

public final class ImageLoaders {

    public static final ImageLoaders INSTANCE = new ImageLoaders();

    /**
     * Because this field is public, setting it before the first get skips creation entirely.
     */
    public static ImageLoader imageLoader;

    public static final ImageLoader get(Context context) {
        ImageLoader loader = imageLoader;
        if (loader == null) {
            synchronized (INSTANCE) {
                ImageLoader current = imageLoader;
                if (current == null) {
                    Context applicationContext = context.getApplicationContext();
                    ImageLoaderFactory imageLoaderFactory = applicationContext instanceof ImageLoaderFactory ? (ImageLoaderFactory) applicationContext : null;
                    ImageLoader created;
                    if (imageLoaderFactory != null) {
                        created = imageLoaderFactory.createImageLoader();
                    } else {
                        // The given context is passed as is, since the Builder itself switches to
                        // the application context.
                        created = new ImageLoader.Builder(context).build();
                    }
                    imageLoader = created;
                    loader = created;
                } else {
                    loader = current;
                }
            }
        }
        return loader;
    }
}
