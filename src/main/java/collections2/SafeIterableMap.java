/*
 * Keeps key-value pairs in a doubly linked list in insertion order, found by a linear key scan, so
 * that iteration stays usable while entries are removed. putIfAbsent appends at the tail and
 * remove unlinks an entry. Before unlinking, remove calls onRemove on every iterator handed out by
 * iterator(), which mRemoveListeners holds weakly, and each iterator then moves its position and
 * bound off the removed entry while that entry's links are still intact. toString, hashCode and
 * equals all walk the list through iterator(), so each call also registers a listener.
 */
package collections2;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * Head and tail of the list; both are null exactly when the map is empty, which is what
     * putIfAbsent tests mEnd for.
     */
    public Entry2<K, V> mStart;
    public Entry2<K, V> mEnd;
    // Live iterators that are told when an entry is removed
    public final WeakHashMap<SupportRemoveListener<K, V>, Boolean> mRemoveListeners = new WeakHashMap<>();
    /**
     * Raised by putIfAbsent and lowered by remove; equals compares it first as a quick mismatch
     * check.
     */
    public int mSize = 0;

    /**
     * Walks from mStart, comparing each stored key to k with equals, and stops at the first match;
     * it returns null when no key matches or the map is empty, so each lookup costs time
     * proportional to the list length.
     */
    public Entry2<K, V> findEntry(K k) {
        Entry2 iteratorWithAdditions;
        for (iteratorWithAdditions = this.mStart; iteratorWithAdditions != null && !iteratorWithAdditions.mKey.equals(k); iteratorWithAdditions = iteratorWithAdditions.mNext) {
        }
        return iteratorWithAdditions;
    }

    /**
     * Leaves an existing mapping untouched and returns its value; otherwise it appends a new entry
     * at the tail and returns null, so a stored null value and a fresh insertion both return null.
     */
    public V putIfAbsent(K k, V v) {
        Entry2<K, V> entry = this.findEntry(k);
        if (entry != null) {
            return entry.mValue;
        }
        Entry2<K, V> newEntry = new Entry2(k, v);
        this.mSize++;
        // In an empty list the new entry becomes both head and tail.
        if (this.mEnd == null) {
            this.mStart = newEntry;
            this.mEnd = this.mStart;
        } else {
            this.mEnd.mNext = newEntry;
            newEntry.mPrevious = this.mEnd;
            this.mEnd = newEntry;
        }
        return null;
    }

    /**
     * Returns the removed value, or null when k is absent.
     */
    public V remove(K k) {
        Entry2<K, V> entry = this.findEntry(k);
        if (entry == null) {
            return null;
        }
        this.mSize--;
        // Listeners run before the entry is unlinked because their onRemove steps along the
        // removed entry's mNext and mPrevious to reach its neighbours.
        if (!this.mRemoveListeners.isEmpty()) {
            Iterator iterator = this.mRemoveListeners.keySet().iterator();
            while (iterator.hasNext()) {
                ((SupportRemoveListener) iterator.next()).onRemove(entry);
            }
        }
        // Joins the neighbours around the entry; a missing neighbour means the entry was head or
        // tail, so mStart or mEnd moves instead, and removing the only entry leaves both null.
        if (entry.mPrevious != null) {
            entry.mPrevious.mNext = entry.mNext;
        } else {
            this.mStart = entry.mNext;
        }
        if (entry.mNext != null) {
            entry.mNext.mPrevious = entry.mPrevious;
        } else {
            this.mEnd = entry.mPrevious;
        }
        // Detaches the removed entry so it no longer reaches the rest of the list.
        entry.mNext = null;
        entry.mPrevious = null;
        return entry.mValue;
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The iterator is bounded by the current tail, so entries appended after this call are not
        // visited; registering it lets remove keep its position valid.
        AscendingIterator iterator = new AscendingIterator(this.mStart, this.mEnd);
        this.mRemoveListeners.put(iterator, Boolean.FALSE);
        return iterator;
    }

    @Override
    public final String toString() {
        // For two entries this yields "[a=1, b=2]", using Entry2.toString for each.
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator it = this.iterator();
        while (((ListIteratorBase) it).hasNext()) {
            sb.append(((Map.Entry) ((ListIteratorBase) it).next()).toString());
            if (((ListIteratorBase) it).hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Sums entry hashes and lets int overflow wrap; the sum ignores order, while equals
        // compares in order.
        int count = 0;
        Iterator it = this.iterator();
        while (((ListIteratorBase) it).hasNext()) {
            count += ((Map.Entry) ((ListIteratorBase) it).next()).hashCode();
        }
        return count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap other = (SafeIterableMap) obj;
        // After sizes match, entries are compared pairwise in list order, so the same pairs
        // inserted in a different order make two maps unequal.
        if (this.mSize != other.mSize) {
            return false;
        }
        Iterator iterator1 = this.iterator();
        Iterator iterator2 = other.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry next1 = (Map.Entry) iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        // True only when both iterators run out together.
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    /**
     * Serves as both list node and map entry: key and value are fixed at construction, and
     * setValue always throws.
     */
    public static final class Entry2<K, V> implements Map.Entry<K, V> {
        public final K mKey;
        public final V mValue;
        public Entry2<K, V> mNext;
        public Entry2<K, V> mPrevious;

        public Entry2(K k, V v) {
            this.mKey = k;
            this.mValue = v;
        }

        @Override
        public final K getKey() {
            return this.mKey;
        }

        @Override
        public final V getValue() {
            return this.mValue;
        }

        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final String toString() {
            return this.mKey + "=" + this.mValue;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry2)) {
                return false;
            }
            Entry2 other = (Entry2) obj;
            // Needs both key and value equal; hashCode's key XOR value is consistent with this.
            return this.mKey.equals(other.mKey) && this.mValue.equals(other.mValue);
        }

        @Override
        public final int hashCode() {
            return this.mKey.hashCode() ^ this.mValue.hashCode();
        }
    }

    /**
     * Callback that remove invokes on each registered iterator before it unlinks an entry.
     */
    public abstract static class SupportRemoveListener<K, V> {
        public abstract void onRemove(Entry2<K, V> entry);
    }

    /**
     * Walks from tail toward head, with forward following mPrevious and backward following mNext.
     */
    public static final class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        public DescendingIterator(Entry2<K, V> entry, Entry2<K, V> entry2) {
            super(entry, entry2);
        }

        @Override
        public final Entry2<K, V> forward(Entry2<K, V> entry) {
            return entry.mPrevious;
        }

        @Override
        public final Entry2<K, V> backward(Entry2<K, V> entry) {
            return entry.mNext;
        }
    }

    /**
     * Walks from head toward tail; iterator() builds one over the range mStart to mEnd.
     */
    public static final class AscendingIterator<K, V> extends ListIteratorBase<K, V> {
        public AscendingIterator(Entry2<K, V> entry, Entry2<K, V> entry2) {
            super(entry, entry2);
        }

        @Override
        public final Entry2<K, V> forward(Entry2<K, V> entry) {
            return entry.mNext;
        }

        @Override
        public final Entry2<K, V> backward(Entry2<K, V> entry) {
            return entry.mPrevious;
        }
    }

    /**
     * Shared iteration logic: mNext is the entry next() returns and mExpectedEnd is the last entry
     * it may return, while forward and backward supply the direction.
     */
    public abstract static class ListIteratorBase<K, V> extends SupportRemoveListener<K, V> implements Iterator {
        public Entry2<K, V> mExpectedEnd;
        public Entry2<K, V> mNext;

        public ListIteratorBase(Entry2<K, V> entry, Entry2<K, V> entry2) {
            this.mExpectedEnd = entry2;
            this.mNext = entry;
        }

        @Override
        public final boolean hasNext() {
            return this.mNext != null;
        }

        public abstract Entry2<K, V> forward(Entry2<K, V> entry);

        public abstract Entry2<K, V> backward(Entry2<K, V> entry);

        @Override
        public final Object next() {
            Entry2<K, V> entry = this.mNext;
            // Stops after returning the bound: for entries A, B, C with bound C, three calls
            // return A, B, C and leave mNext null.
            this.mNext = (this.mNext == this.mExpectedEnd || this.mExpectedEnd == null) ? null : this.forward(this.mNext);
            return entry;
        }

        // Keeps the iteration bounds valid when the entry they point at is removed
        @Override
        public final void onRemove(Entry2<K, V> entry) {
            // When the removed entry is the only one left to visit (both next and bound),
            // iteration ends.
            if (this.mExpectedEnd == entry && entry == this.mNext) {
                this.mNext = null;
                this.mExpectedEnd = null;
            }
            // A removed bound moves back one step, so iteration ends at the entry before it.
            if (this.mExpectedEnd == entry) {
                this.mExpectedEnd = this.backward(this.mExpectedEnd);
            }
            // A removed next entry is skipped by stepping forward: for A, B, C with next B and
            // bound C, removing B makes next C.
            if (this.mNext == entry) {
                this.mNext = (this.mNext == this.mExpectedEnd || this.mExpectedEnd == null) ? null : this.forward(this.mNext);
            }
        }
    }

    /**
     * Reads mStart and each mNext live, so it also sees entries appended after it was created;
     * mCurrent is the last entry returned, and mBeforeStart means none has been returned yet.
     */
    public final class IteratorWithRemoval extends SupportRemoveListener<K, V> implements Iterator {
        public Entry2<K, V> mCurrent;
        public boolean mBeforeStart = true;

        public IteratorWithRemoval() {
        }

        @Override
        public final boolean hasNext() {
            if (this.mBeforeStart) {
                return SafeIterableMap.this.mStart != null;
            } else {
                // After the first call, more entries remain only if the current entry has a
                // successor.
                return (this.mCurrent == null || this.mCurrent.mNext == null) ? false : true;
            }
        }

        @Override
        public final Object next() {
            Object obj;
            if (this.mBeforeStart) {
                this.mBeforeStart = false;
                this.mCurrent = SafeIterableMap.this.mStart;
                obj = this.mCurrent;
            } else {
                Entry2<K, V> obj2;
                // Once past the last entry, mCurrent becomes null and every later call returns
                // null.
                if (this.mCurrent == null) {
                    obj2 = null;
                } else {
                    obj2 = this.mCurrent.mNext;
                }
                this.mCurrent = obj2;
                obj = this.mCurrent;
            }
            return obj;
        }

        @Override
        public final void onRemove(Entry2<K, V> entry) {
            // If the current entry is removed, this steps back to its predecessor so that next()
            // yields the entry that followed it; with no predecessor it reverts to before-start,
            // so next() begins again from the new mStart.
            if (entry == this.mCurrent) {
                this.mCurrent = this.mCurrent.mPrevious;
                this.mBeforeStart = this.mCurrent == null;
            }
        }
    }
}
