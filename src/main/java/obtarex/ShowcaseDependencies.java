/*
 * Groups a SectionRouter and the three catalog observer holders into one immutable bundle. The
 * constructor takes the router first, unlike the field order, so arguments must follow the
 * parameter list rather than the declarations.
 */
package obtarex;

public final class ShowcaseDependencies {
    public final ShowcaseCatalogStateCarrier catalogCarrier;
    public final ShowcaseCatalogStateWrapper catalogWrapper;
    public final ShowcaseCatalogStateHolder catalogHolder;
    public final SectionRouter sectionRouter;

    public ShowcaseDependencies(SectionRouter sectionRouter, ShowcaseCatalogStateCarrier showcaseCatalogStateCarrier, ShowcaseCatalogStateWrapper showcaseCatalogStateWrapper, ShowcaseCatalogStateHolder showcaseCatalogStateHolder) {
        this.sectionRouter = sectionRouter;
        this.catalogCarrier = showcaseCatalogStateCarrier;
        this.catalogWrapper = showcaseCatalogStateWrapper;
        this.catalogHolder = showcaseCatalogStateHolder;
    }
}
