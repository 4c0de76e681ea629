package app.contextmenu

import com.arkivanov.decompose.router.stack.t_2
import id.a_2.c_2.a_3

// Registers the transitions of State.Pending.
object ASimManagerInteractor : (a_3) -> Unit {
    /**
     * textItemKey matches Timeout; dividerItemKey matches Completed and advances the index.
     */
    override fun invoke(store: a_3) {
        store.b(
            MenuItemKeys.textItemKey,
            t_2(1, store)
        )
        store.b(
            MenuItemKeys.dividerItemKey,
            MenuIndexAdvancer(store)
        )
    }
}
