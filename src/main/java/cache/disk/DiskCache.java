/*
 * Defines a key-addressed disk cache whose snapshots expose data and metadata sources, plus a
 * Builder that sizes the cache from the total size of the volume holding the directory before
 * constructing a RealDiskCache.
 */
package cache.disk;

import ranges.Ranges;

import okio.BufferedSource;
import io.FileSystem;
import io.Sink2;

import coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import dispatchers.Dispatchers;

import android.os.StatFs;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

public interface DiskCache {

    public interface Snapshot extends Closeable {
        RealDiskCache.Editor edit() throws IOException;

        BufferedSource getData();

        BufferedSource getMetadata();
    }

    RealDiskCache.Editor edit(String key) throws IOException;

    RealDiskCache.CacheSnapshot get(String key) throws IOException;

    FileSystem fileSystem();

    public static final class Builder {
        public final Sink2 fileSystem = FileSystem.SYSTEM;

        /**
         * These bounds clamp the computed size: 10485760 bytes is 10 MiB and 262144000 bytes is
         * 250 MiB.
         */
        public final long minSize = 10485760L;
        public final long maxSize = 262144000L;

        public final double sizeRatio = 0.02;
        public final CoroutineDispatcher dispatcher;

        public BufferedSource directory;

        public Builder() {
            CoroutineContext defaultContext = Dispatchers.DEFAULT;
            dispatcher = CoroutineDispatcher.IO;
        }

        /**
         * Only directory is assignable, so it must be set before build, or an
         * IllegalStateException is thrown.
         */
        public final RealDiskCache build() {
            long cacheSize;
            BufferedSource directory = this.directory;
            if (directory == null) {
                throw new IllegalStateException("directory == null");
            }
            double ratio = this.sizeRatio;
            if (ratio > 0.0d) {
                try {
                    File file = directory.toFile();
                    file.mkdir();

                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    // For example, a 64 GB volume gives 0.02 × 64e9 = 1.28e9 bytes, which is
                    // clamped down to 262144000; a 200 MB volume gives 4e6 bytes, which is raised
                    // to 10485760.
                    cacheSize = Ranges.coerceIn((long) (ratio * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception e) {
                    // Any exception while probing the volume falls back to minSize.
                    cacheSize = this.minSize;
                }
            } else {
                // A ratio of zero or less skips probing and passes 0 as the size.
                cacheSize = 0;
            }
            return new RealDiskCache(cacheSize, this.fileSystem, directory, this.dispatcher);
        }
    }
}
