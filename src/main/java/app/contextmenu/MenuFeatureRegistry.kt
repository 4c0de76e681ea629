package app.contextmenu

import androidx.compose.foundation.lazy.layout.r0_2
import id.a_2.c_2.a_3
import transitions.ActiveCompletedTransition

// Registers the transitions of State.Active.
object MenuFeatureRegistry : (a_3) -> Unit {
    /**
     * Start, Cancel and Stop each get one reducer here; result keys cover Progress, Failed and
     * Completed.
     */
    override fun invoke(store: a_3) {
        store.b(
            MenuItemKeys.firstActionKey,
            IssuerLambda(store)
        )
        store.b(
            MenuItemKeys.secondActionKey,
            MenuToggleReducer(store)
        )
        store.b(
            MenuItemKeys.thirdActionKey,
            r0_2(store)
        )
        store.b(
            MenuItemKeys.buttonItemKey,
            MenuStateReducerB(store)
        )
        store.b(
            MenuItemKeys.iconItemKey,
            MenuToggleReducerB(store)
        )
        // Completed results go to ActiveCompletedTransition instead of a local reducer.
        store.b(
            MenuItemKeys.dividerItemKey,
            ActiveCompletedTransition(store)
        )
    }
}
