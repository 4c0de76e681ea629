/*
 * Implements DiskCache over a ProgressTracker. get and edit hash the caller's key with SHA-256 and
 * use the hex string as the tracker key, then wrap the results in CacheSnapshot or Editor. An
 * editor can be committed into a new snapshot, and a snapshot can be turned into an editor; both
 * switches hold the tracker's lock. Slot 0 of an entry holds metadata and slot 1 holds data.
 */
package cache.disk;

import okio.BufferedSource;
import io.FileSystem;
import io.Path2;
import io.Sink2;

import kotlinx.coroutines.CoroutineDispatcher;

import java.io.IOException;

public final class RealDiskCache implements DiskCache {
    public final ProgressTracker lruCache;
    public final Sink2 fileSystem;

    /**
     * maxSize is the size computed by DiskCache.Builder and is passed straight to the tracker.
     */
    public RealDiskCache(long maxSize, Sink2 fileSystem, BufferedSource directory, CoroutineDispatcher dispatcher) {
        this.fileSystem = fileSystem;
        this.lruCache = new ProgressTracker(maxSize, fileSystem, directory, dispatcher);
    }

    @Override
    public final Editor edit(String key) throws IOException {
        Path2 empty = Path2.EMPTY;
        // entries are stored under the SHA-256 hex of the key
        String key2 = Path2.Companion.encodeUtf8(key)
                .digest("SHA-256")
                .hex();

        ProgressTracker.Editor editWithSnapshot = this.lruCache.edit(key2);

        // When the tracker returns null for a key, null goes back to the caller rather than being
        // wrapped.
        return editWithSnapshot == null ? null : new Editor(editWithSnapshot);
    }

    @Override
    public final CacheSnapshot get(String key) throws IOException {
        Path2 empty = Path2.EMPTY;
        // This uses the same hashing as edit, so a key written through edit is found here under
        // the same entry.
        String hashedKey = Path2.Companion.encodeUtf8(key)
                .digest("SHA-256")
                .hex();

        ProgressTracker.Snapshot snapshot = this.lruCache.get(hashedKey);
        return snapshot == null ? null : new CacheSnapshot(snapshot);
    }

    @Override
    public final FileSystem fileSystem() {
        return this.fileSystem;
    }

    public static final class Editor {
        public final ProgressTracker.Editor entry;

        public Editor(ProgressTracker.Editor editor) {
            this.entry = editor;
        }

        public final CacheSnapshot commitAndGet() throws IOException {
            ProgressTracker lruCache = this.entry.tracker;
            ProgressTracker.Snapshot snapshot;
            synchronized (lruCache) {
                // Completion and the follow-up get happen under one lock, so no other code
                // synchronizing on the tracker can act between them.
                this.entry.complete(true);
                snapshot = this.entry.tracker.get(this.entry.entry.key);
            }
            if (snapshot != null) {
                return new CacheSnapshot(snapshot);
            }
            return null;
        }

        public final BufferedSource newSource() throws IOException {
            // This reads slot 0, the same slot a snapshot's getMetadata returns.
            return this.entry.newSource(0);
        }
    }

    public static final class CacheSnapshot implements Snapshot, AutoCloseable {
        public final ProgressTracker.Snapshot entry;

        public CacheSnapshot(ProgressTracker.Snapshot snapshot) {
            this.entry = snapshot;
        }

        @Override
        public final Editor edit() throws IOException {
            ProgressTracker lruCache = this.entry.tracker;
            ProgressTracker.Editor editor;
            synchronized (lruCache) {
                // The snapshot is closed before its key is edited, so afterwards getData and
                // getMetadata on it throw IllegalStateException.
                this.entry.close();
                editor = this.entry.tracker.edit(this.entry.entry.key);
            }
            if (editor != null) {
                return new Editor(editor);
            }
            return null;
        }

        @Override
        public final void close() throws IOException {
            this.entry.close();
        }

        @Override
        public final BufferedSource getData() {
            // Both getters refuse to hand out sources once the snapshot is closed.
            if (this.entry.closed) {
                throw new IllegalStateException("snapshot is closed");
            }
            return this.entry.entry.cleanFiles.get(1);
        }

        @Override
        public final BufferedSource getMetadata() {
            if (this.entry.closed) {
                throw new IllegalStateException("snapshot is closed");
            }
            return this.entry.entry.cleanFiles.get(0);
        }
    }
}
