/*
 * Listener type with no methods, where DEFAULT is a shared instance that adds no behaviour.
 */
package app.imageloader;

public interface ImageLoaderListener
{
	ImageLoaderListener DEFAULT = new ImageLoaderListener() {};
}
