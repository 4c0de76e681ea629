/*
 * Holds the OrderDateFormatter that is handed in at construction, in one final field.
 */
package app.schedule;

import app.fixedorder.data.OrderDateFormatter;

public final class WeldeTecVisitDependencies {
    public final OrderDateFormatter api;

    public WeldeTecVisitDependencies(OrderDateFormatter api) {
        this.api = api;
    }
}
