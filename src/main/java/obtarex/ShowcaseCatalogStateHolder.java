/*
 * Wraps a single ShowcaseCatalogStateObserver, fixed at construction; callers read it through the
 * public observer field.
 */
package obtarex;

import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver;

public final class ShowcaseCatalogStateHolder {
    public final ShowcaseCatalogStateObserver observer;

    public ShowcaseCatalogStateHolder(ShowcaseCatalogStateObserver showcaseCatalogObserver) {
        this.observer = showcaseCatalogObserver;
    }
}
