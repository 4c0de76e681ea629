/*
 * Holds one SearchResultSource as a public final field that is fixed when the holder is built.
 */
package app.client;

import app.domain.repository.SearchResultSource;

public final class ClientHolder {
  public final SearchResultSource client;

  public ClientHolder(SearchResultSource searchResultSource) {
    this.client = searchResultSource;
  }
}
