/*
 * Loads resource entries from a path once and sorts them into a shared DualIndex. On a path it has
 * not seen, load takes a lock, opens the stream through the reader, parses it and closes the
 * stream. It then puts each entry into one of the holder's two indexes and records the path. Every
 * call returns the same holder, so entries from all loaded paths build up in it.
 */
package app.cache2;

import resource.ResourceEntry;
import resource.ResourceReader;
import parsing.ResourceParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class CachedResourceLoader<T extends Indexable> {

  public final ResourceReader reader;
  public final ResourceParser parser;
  public final DualIndex holder;

  /**
   * Holds the loaded paths, each mapped to itself, and only the presence of a key matters.
   */
  public final ConcurrentHashMap cache;

  public CachedResourceLoader(ResourceReader reader, ResourceParser parser, DualIndex holder) {
    this.reader = reader;
    this.parser = parser;
    this.holder = holder;

    cache = new ConcurrentHashMap();
  }

  public T load(String path) {
    // The check before the lock skips locking for paths already loaded. The check inside the lock
    // stops two threads that both missed from parsing the same path twice.
    if (!cache.containsKey(path)) {
      synchronized (this) {
        if (!cache.containsKey(path)) {
          Collection<ResourceEntry> resources;
          try {
            InputStream stream = reader.open(path);

            try {
              resources = parser.parse(stream);
            } finally {
              try {
                stream.close();
              } catch (IOException ignored) {
                // The entries are already parsed, or the parse error is rethrown below.
              }
            }
          } catch (IllegalArgumentException | IllegalStateException e) {
            throw new IllegalStateException("Failed to read file " + path, e);
          }

          // Entries keyed "001" go into the numeric index, all others into the name index
          for (ResourceEntry resource : resources) {
            if (holder.byName.keyExtractor.extract(resource).equals("001")) {
              holder.byId.put(resource);
            } else {
              holder.byName.put(resource);
            }
          }

          // The path is recorded only after all its entries are indexed, so a path whose parse
          // fails stays unrecorded and a later call tries it again.
          cache.put(path, path);
        }
      }
    }

    return (T) holder;
  }
}
