/*
 * Wraps one ShowcaseCatalogStateObserver, fixed at construction, which ShowcaseComponent keeps as
 * catalogHolder.
 */
package app.showcase.categories;

import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver;

public final class CatalogObserverHolder {
    public final ShowcaseCatalogStateObserver observer;

    public CatalogObserverHolder(ShowcaseCatalogStateObserver observer) {
        this.observer = observer;
    }
}
