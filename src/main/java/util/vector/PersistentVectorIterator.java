/*
 * List iterator over a VectorBuilder that keeps the first rootSize elements in a trie under root
 * and the rest in a tail array. A TrieIterator walks the trie part; the tail is read by index.
 * Each operation first checks expectedModCount against the builder's mod count. add, remove and
 * set through this iterator refresh that count and rebuild the trie iterator.
 */
package util.vector;

import util.iteration.IndexedListIterator;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentVectorIterator<T> extends IndexedListIterator {
   public final VectorBuilder<T> vector;
   public TrieIterator<? extends T> trieIterator;
   public int expectedModCount;
   /**
    * Index of the element last returned by next or previous, or -1 when remove and set must throw.
    */
   public int lastReturned;

   public PersistentVectorIterator(VectorBuilder<T> vector, int index) {
      super(index, vector.size, 1);
      this.vector = vector;
      this.expectedModCount = vector.getModCount();
      this.lastReturned = -1;
      this.resetTrieIterator();
   }

   @Override
   public void add(T element) {
      this.checkForComodification();
      VectorBuilder<T> vec = this.vector;
      int position = this.index;
      vec.add(position, element);
      // The cursor moves past the inserted element, so previous then returns it. Clearing
      // lastReturned makes remove or set right after add throw.
      this.index++;
      this.size = this.vector.getSize();
      this.expectedModCount = this.vector.getModCount();
      this.lastReturned = -1;
      this.resetTrieIterator();
   }

   public final void checkForComodification() {
      if (this.expectedModCount != this.vector.getModCount()) throw new ConcurrentModificationException();
   }

   public final void resetTrieIterator() {
      VectorBuilder<T> vec = this.vector;
      Object[] root = vec.root;
      if (root == null) {
         this.trieIterator = null;
         return;
      }

      // Size minus one, rounded down to a multiple of 32. Size 70 gives 64: the trie holds 0 to 63
      // and the tail 64 to 69. Size 64 gives 32, leaving a full tail.
      int rootSize = vec.size - 1 & ~31;
      int index = this.index;
      if (index > rootSize) index = rootSize;

      // Each trie level uses five shift bits, so rootShift 5 gives height 2.
      int height = vec.rootShift / 5 + 1;
      TrieIterator<? extends T> it = this.trieIterator;
      if (it == null) {
         this.trieIterator = new TrieIterator<>(root, index, rootSize, height);
         return;
      }

      it.index = index;
      it.size = rootSize;
      it.height = height;
      if (it.path.length < height) it.path = new Object[height];

      it.path[0] = root;
      // At index equal to rootSize there is no trie element at that index, so the path is filled
      // for rootSize - 1 and atRightEdge is set.
      int startOffset = (index == rootSize) ? 1 : 0;
      it.atRightEdge = startOffset != 0;
      it.fillPath(index - startOffset, 1);
   }

   @Override
   public T next() {
      this.checkForComodification();
      if (!this.hasNext()) throw new NoSuchElementException();

      this.lastReturned = this.index;
      TrieIterator<? extends T> it = this.trieIterator;
      VectorBuilder<T> vec = this.vector;

      if (it == null) {
         Object[] tail = vec.tail;
         int index = this.index++;
         return (T) tail[index];
      }

      if (it.hasNext()) {
         this.index++;
         return it.next();
      }

      // With the trie exhausted, the tail is read at the offset past rootSize: rootSize 64 and
      // index 64 read tail[0].
      Object[] tail = vec.tail;
      int index = this.index++ - it.size;
      return (T) tail[index];
   }

   @Override
   public T previous() {
      this.checkForComodification();
      if (!this.hasPrevious()) throw new NoSuchElementException();

      int index = this.index;
      this.lastReturned = index - 1;
      TrieIterator<? extends T> it = this.trieIterator;
      VectorBuilder<T> vec = this.vector;

      if (it == null) {
         Object[] tail = vec.tail;
         int i = --this.index;
         return (T) tail[i];
      }

      int rootSize = it.size;
      // A cursor above rootSize means the previous element is in the tail: index 65 with rootSize
      // 64 reads tail[0], while at 64 the trie supplies element 63.
      if (index > rootSize) {
         Object[] tail = vec.tail;
         int i = --this.index;
         return (T) tail[i - rootSize];
      }

      --this.index;
      return (T) it.previous();
   }

   @Override
   public void remove() {
      this.checkForComodification();
      int last = this.lastReturned;
      if (last == -1) throw new IllegalStateException();

      this.vector.removeAt(last);
      int lastIdx = this.lastReturned;
      // After next, lastReturned is index - 1, so the cursor steps back onto the removed slot;
      // after previous they are equal and the cursor stays.
      if (lastIdx < this.index) this.index = lastIdx;

      this.size = this.vector.getSize();
      this.expectedModCount = this.vector.getModCount();
      this.lastReturned = -1;
      this.resetTrieIterator();
   }

   @Override
   public void set(T element) {
      this.checkForComodification();
      int last = this.lastReturned;
      if (last == -1) throw new IllegalStateException();

      this.vector.set(last, element);
      // lastReturned is kept, so set may be called again, but the mod count and trie iterator are
      // still refreshed.
      this.expectedModCount = this.vector.getModCount();
      this.resetTrieIterator();
   }
}
