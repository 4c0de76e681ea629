/*
 * Carries the service list for the view; the list reference is stored as passed, not copied.
 */
package app.services4;

import java.util.List;

public final class ItemsState {
    public final List<Service> items;

    public ItemsState(List<Service> list) {
        this.items = list;
    }
}
