/*
 * Wraps one ShowcaseStoreHolder, which ShowcaseComponent keeps as serviceHolder.
 */
package app.showcase.categories;

public final class ServiceHolder {
    public final ShowcaseStoreHolder holder;

    public ServiceHolder(ShowcaseStoreHolder holder) {
        this.holder = holder;
    }
}
