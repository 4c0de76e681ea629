/*
 * Immutable pair holding a ComponentKey as first and a MenuActionDispatcher as second, with no
 * behaviour of its own.
 */
package app.util.pair;

import app.contextmenu.MenuActionDispatcher;

public final class ComponentHolder<C> {
    public final ComponentKey first;
    public final MenuActionDispatcher second;

    public ComponentHolder(ComponentKey componentKey, MenuActionDispatcher menuActionDispatcher) {
        this.first = componentKey;
        this.second = menuActionDispatcher;
    }
}
