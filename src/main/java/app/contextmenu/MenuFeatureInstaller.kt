package app.contextmenu

import id.a_2.c_2.a_3

// Registers the transitions of State.Idle.
object MenuFeatureInstaller : (a_3) -> Unit {
    /**
     * Keys route by their filters: Start goes to Ready(0), Cancel to the close reducer, Stop to
     * Finished.
     */
    override fun invoke(store: a_3) {
        store.b(
            MenuItemKeys.firstActionKey,
            MenuReducerAction(0, store)
        )
        store.b(
            MenuItemKeys.secondActionKey,
            MenuCloseReducer(store)
        )
        store.b(
            MenuItemKeys.thirdActionKey,
            MenuOpenReducer(store)
        )
    }
}
