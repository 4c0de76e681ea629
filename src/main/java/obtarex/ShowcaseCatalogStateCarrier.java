/*
 * Holds one ShowcaseCatalogStateObserver in a final field set by the constructor, with no behavior
 * added.
 */
package obtarex;

import my.beeline.hub.showcase.models.services.ShowcaseCatalogStateObserver;

public final class ShowcaseCatalogStateCarrier {
    public final ShowcaseCatalogStateObserver observer;

    public ShowcaseCatalogStateCarrier(ShowcaseCatalogStateObserver showcaseCatalogObserver) {
        this.observer = showcaseCatalogObserver;
    }
}
