/*
 * Groups six dependencies of the showcase categories code into one object. The constructor sets
 * each once in parameter order, and callers read them directly through public final fields. Five
 * are single-value wrappers, while repoHolder holds a ShowcaseCategoriesMapper.
 */
package app.showcase.categories;

public final class ShowcaseComponent {
    public final ServiceHolder serviceHolder;
    public final AuthSessionHolder authSessionHolder;
    public final DataSourceHolder dataSourceHolder;
    public final ProfileHolder profileHolder;
    public final ShowcaseCategoriesMapper repoHolder;
    public final CatalogObserverHolder catalogHolder;

    public ShowcaseComponent(ServiceHolder serviceHolder, AuthSessionHolder authSessionHolder, DataSourceHolder dataSourceHolder, ProfileHolder profileHolder, ShowcaseCategoriesMapper repoHolder, CatalogObserverHolder catalogHolder) {
        this.serviceHolder = serviceHolder;
        this.authSessionHolder = authSessionHolder;
        this.dataSourceHolder = dataSourceHolder;
        this.profileHolder = profileHolder;
        this.repoHolder = repoHolder;
        this.catalogHolder = catalogHolder;
    }
}
