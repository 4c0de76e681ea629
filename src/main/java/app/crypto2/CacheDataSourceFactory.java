/*
 * Builds media cache write sinks, optionally routed through a key-bound transform. The constructor
 * decides once, from whether a key was given, which path createDataSink takes. With a key, each
 * call hands the configured CacheDataSink.Factory to the transform and returns what it produces.
 * Without one, the factory builds a plain cache sink.
 */
package app.crypto2;

import android.annotation.SuppressLint;

import androidx.media3.datasource.DataSink;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSink;

import app.callbacks2.DispatchingCallback;

import java.security.Key;

@SuppressLint("UnsafeOptInUsageError")
public final class CacheDataSourceFactory implements DataSink.Factory {
    public final DispatchingCallback keyedTransform;
    public final CacheDataSink.Factory sinkFactory;

    public CacheDataSourceFactory(Key key, Cache cacheStore) {
        // Stays null when no key is supplied, and createDataSink relies on that null to choose the
        // unwrapped path.
        DispatchingCallback transform = null;
        if (key != null) {
            transform = new DispatchingCallback(27, key);
        }
        CacheDataSink.Factory sinkFactory = new CacheDataSink.Factory();
        // Both paths read this one factory, so the cache set here is the one a plain sink writes
        // to.
        sinkFactory.setCache(cacheStore);
        this.keyedTransform = transform;
        this.sinkFactory = sinkFactory;
    }

    @Override // androidx.media3.datasource.DataSink.Factory
    public final DataSink createDataSink() {
        CacheDataSink.Factory factory = this.sinkFactory;
        DispatchingCallback transform = this.keyedTransform;
        if (transform != null) {
            // The transform receives the sink factory itself and must return a DataSink, or this
            // cast throws ClassCastException.
            return (DataSink) transform.invoke(factory);
        }
        return factory.createDataSink();
    }
}
