/*
 * Wraps one BooleanEventSource, fixed at construction, which ShowcaseComponent keeps as
 * dataSourceHolder.
 */
package app.showcase.categories;

import app.events.flow.BooleanEventSource;

public final class DataSourceHolder {
    public final BooleanEventSource source;

    public DataSourceHolder(BooleanEventSource source) {
        this.source = source;
    }
}
