package app.cache3;

/**
 * A value that a CacheLoader hands out; the loader reads no members of it, it only bounds the
 * type its loaders return.
 */
public interface CacheItem {
}
