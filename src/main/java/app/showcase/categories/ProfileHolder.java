/*
 * Wraps one UnitEventSource, fixed at construction, which ShowcaseComponent keeps as
 * profileHolder.
 */
package app.showcase.categories;

import app.events.flow.UnitEventSource;

public final class ProfileHolder {
    public final UnitEventSource source;

    public ProfileHolder(UnitEventSource source) {
        this.source = source;
    }
}
