/*
 * Lets an application context supply its own loader, which ImageLoaders.get checks for.
 */
package app.imageloader;

public interface ImageLoaderFactory {
    ImageLoader createImageLoader();
}
