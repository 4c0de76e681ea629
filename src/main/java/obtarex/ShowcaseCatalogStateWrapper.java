/*
 * Keeps one ShowcaseCatalogStateObserver reference, assigned once in the constructor and exposed
 * as the final observer field.
 */
package obtarex;

import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver;

public final class ShowcaseCatalogStateWrapper {
    public final ShowcaseCatalogStateObserver observer;

    public ShowcaseCatalogStateWrapper(ShowcaseCatalogStateObserver showcaseCatalogObserver) {
        this.observer = showcaseCatalogObserver;
    }
}
