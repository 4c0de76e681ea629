package app.domain.api;

/**
 * An analytics interface whose members were all defaults and went unused; only the type is left.
 * HitterAnalytics and the app.analytics7 singletons implement it, and AppModule binds it.
 */
public interface ViewDefinitionJ {
}
