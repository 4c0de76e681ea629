package app.domain.api;

/**
 * An analytics interface whose members were all defaults and went unused; only the type is left.
 * HitterAnalytics and app.analytics7.FavoriteEvents implement it.
 */
public interface Counter {
}
