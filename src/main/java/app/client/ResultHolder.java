/*
 * Holds one SearchResultSource in a public final field named binder, set at construction.
 */
package app.client;

import app.domain.repository.SearchResultSource;

public final class ResultHolder {
  public final SearchResultSource binder;

  public ResultHolder(SearchResultSource searchResultSource) {
    this.binder = searchResultSource;
  }
}
