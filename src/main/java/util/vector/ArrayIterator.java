/*
 * List iterator that reads items[index] going forward and items[index - 1] going back. The array
 * reference is kept as given, so later writes to it show through. After next returns items[0],
 * previous returns items[0] again.
 */
package util.vector;

import util.iteration.IndexedListIterator;

import java.util.NoSuchElementException;

public final class ArrayIterator<T> extends IndexedListIterator {
   public final T[] items;

   public ArrayIterator(int index, int count, Object[] items) {
      super(index, count, 1);
      this.items = (T[]) items;
   }

   @Override
   public T next() {
      if (!this.hasNext()) throw new NoSuchElementException();
      return this.items[this.index++];
   }

   @Override
   public T previous() {
      if (!this.hasPrevious()) throw new NoSuchElementException();
      return this.items[--this.index];
   }
}
