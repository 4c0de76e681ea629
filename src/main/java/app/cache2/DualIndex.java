/*
 * Holds two indexes over resource entries, one keyed by Integer id and one keyed by String name.
 */
package app.cache2;

public final class DualIndex implements Indexable {

  public final Index<Integer> byId = new Index<>(new IntKeyFunction());

  public final Index<String> byName = new Index<>(new StringKeyFunction());
}
