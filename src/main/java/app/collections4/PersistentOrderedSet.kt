/*
 * Keeps a persistent set that iterates in insertion order. For each element, a persistent map
 * stores a HandlerEntry with its previous and next element, which forms a doubly linked chain
 * whose ends are held in firstElement and lastElement. EndOfChain marks a missing neighbour. add
 * and remove never change the receiver: they return a new set, or this when nothing changes.
 */
package app.collections4

import chain.EndOfChain
import collections3.AbstractPersistentSet
import hashmap.PersistentMap
import immutable.PersistentSet

/**
 * A order-preserving set.
 */
class PersistentOrderedSet<E>(
  private val firstElement: Any?,
  private val lastElement: Any?,
  private val map: PersistentMap<E, HandlerEntry>,
) : AbstractPersistentSet<E>(), PersistentSet<E> {

  companion object {
    /**
     * The empty set has EndOfChain at both ends, which is the same state remove leaves after
     * deleting the only element.
     */
    val EMPTY = PersistentOrderedSet<Any?>(EndOfChain, EndOfChain, PersistentMap.EMPTY)
  }

  override val size: Int get() = map.size

  /**
   * Iteration starts at firstElement and follows the next links stored in the map, so it yields
   * elements in insertion order.
   */
  override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(map, firstElement)

  override fun add(element: E): PersistentOrderedSet<E> {
    if (map.containsKey(element)) return this
    if (isEmpty()) {
      return PersistentOrderedSet(element, element, map.put(element, HandlerEntry()))
    } else {
      // Appending rewrites the old tail's entry to point forward at the new element. The new
      // element points back at the old tail and forward at EndOfChain.
      val lastEntry = map[lastElement as E] as HandlerEntry
      return PersistentOrderedSet(
        firstElement,
        element,
        map
          .put(lastElement as E, HandlerEntry(lastEntry.prevElement, element))
          .put(element, HandlerEntry(lastElement, EndOfChain))
      )
    }
  }

  override fun remove(element: E): PersistentOrderedSet<E> {
    var entry = map[element] ?: return this
    var mp = map

    val node = mp.root.remove(element.hashCode(), element, 0)
    // The map is rebuilt only when the trie root actually changed. A null node means the trie is
    // now empty.
    if (mp.root !== node) {
      mp = if (node == null) PersistentMap.EMPTY else PersistentMap(node, mp.size - 1)
    }

    val prevElement: Any? = entry.prevElement
    val nextElement: Any? = entry.nextElement
    val hasPrev = prevElement !== EndOfChain
    val hasNext = nextElement !== EndOfChain

    if (hasPrev) {
      entry = mp[prevElement as E] as HandlerEntry
      mp = mp.put(prevElement as E, HandlerEntry(entry.prevElement, nextElement))
    }
    if (hasNext) {
      entry = mp[nextElement as E] as HandlerEntry
      mp = mp.put(nextElement as E, HandlerEntry(prevElement, entry.nextElement))
    }

    // Example: in a, b, c, removing a finds no previous element, so first becomes b. Removing c
    // makes b the last element. Removing b keeps both ends and links a directly to c.
    val newFirstElement = if (hasPrev) firstElement else nextElement
    val newLastElement = if (hasNext) lastElement else prevElement

    return PersistentOrderedSet(newFirstElement, newLastElement, mp)
  }

  override fun contains(element: E): Boolean = map.containsKey(element)
}
