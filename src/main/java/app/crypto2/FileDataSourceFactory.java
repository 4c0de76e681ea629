/*
 * Produces file-reading data sources for media playback and wraps them through a key-bound
 * transform when a key is given. The choice is fixed at construction: a non-null key creates the
 * transform. createDataSource then either passes the FileDataSource.Factory through that transform
 * or builds a plain FileDataSource.
 */
package app.crypto2;

import android.annotation.SuppressLint;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.FileDataSource;

import java.security.Key;

@SuppressLint("UnsafeOptInUsageError")
public final class FileDataSourceFactory implements DataSource.Factory {
    public final FunctionAdapter keyedTransform;
    public final FileDataSource.Factory sourceFactory;

    public FileDataSourceFactory() {
        throw null;
    }
    public FileDataSourceFactory(Key key) {
        FileDataSource.Factory sourceFactory = new FileDataSource.Factory();
        // Left null without a key, which makes createDataSource return the unwrapped file source.
        FunctionAdapter transform = null;
        if (key != null) {
            transform = new FunctionAdapter(0, key);
        }
        this.keyedTransform = transform;
        this.sourceFactory = sourceFactory;
    }

    @Override // androidx.media3.datasource.DataSource.Factory
    public final DataSource createDataSource() {
        FileDataSource.Factory factory = this.sourceFactory;
        FunctionAdapter transform = this.keyedTransform;
        if (transform != null) {
            // The transform receives the factory, and its result must be an EncryptingDataSource
            // or this cast throws ClassCastException.
            return (EncryptingDataSource) transform.invoke(factory);
        }
        return factory.createDataSource();
    }
}
