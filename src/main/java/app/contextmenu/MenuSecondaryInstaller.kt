package app.contextmenu

import id.a_2.c_2.a_3

// Registers the transitions of State.Closing.
object MenuSecondaryInstaller : (a_3) -> Unit {
    /**
     * Failed goes to the visibility reducer, Closed and Completed both leave Closing by its reset
     * flag.
     */
    override fun invoke(store: a_3) {
        store.b(
            MenuItemKeys.iconItemKey,
            MenuVisibilityReducer(store)
        )
        store.b(
            MenuItemKeys.submenuItemKey,
            MenuSelectionReducer(store)
        )
        store.b(
            MenuItemKeys.dividerItemKey,
            MenuActionDispatcher(0, store)
        )
    }
}
