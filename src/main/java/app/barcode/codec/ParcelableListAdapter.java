/*
 * IndexedIterator over a BackingMap that yields, for each index, the element at that position of
 * the map's key array.
 */
package app.barcode.codec;

public final class ParcelableListAdapter extends IndexedIterator {
    public final BackingMap backingMap;

    public ParcelableListAdapter(BackingMap backingMap) {
        super(backingMap);
        this.backingMap = backingMap;
    }

    /**
     * Reads keyArray() afresh on every call; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    @Override
    public final Object valueAt(int i) {
        Object obj = BackingMap.SENTINEL;
        return this.backingMap.keyArray()[i];
    }
}
