/*
 * IndexedIterator over a BackingMap whose values are IndexedEntry objects pairing the map with an
 * index.
 */
package app.barcode.codec;

public final class ParcelableIndexAdapter extends IndexedIterator {
    public final BackingMap backingMap;

    public ParcelableIndexAdapter(BackingMap backingMap) {
        super(backingMap);
        this.backingMap = backingMap;
    }

    /**
     * Allocates a new IndexedEntry on every call, so two calls with the same index return distinct
     * objects.
     */
    @Override
    public final Object valueAt(int i) {
        return new IndexedEntry(this.backingMap, i);
    }
}
