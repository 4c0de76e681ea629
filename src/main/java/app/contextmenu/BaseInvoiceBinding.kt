package app.contextmenu

import com.arkivanov.decompose.router.stack.r_2
import id.a_2.c_2.a_3
import id.a_2.d_2
import machine.Event

// Registers the transitions of State.Ready.
object BaseInvoiceBinding : (a_3) -> Unit {
    /**
     * Next events need their own key with no filter; every Next reaches the incrementer.
     */
    override fun invoke(store: a_3) {
        val key = d_2<Event, Event.Next>(
            Event.Next::class.java
        )
        val reducer = MenuCountIncrementer(store)
        store.b(
            key,
            reducer
        )
        store.b(
            MenuItemKeys.firstActionKey,
            MenuClearReducer(store)
        )
        // secondActionKey matches Cancel, thirdActionKey matches Stop; the Stop path finishes the
        // menu.
        store.b(
            MenuItemKeys.secondActionKey,
            r_2(1, store)
        )
        store.b(
            MenuItemKeys.thirdActionKey,
            MenuItemTextRenderer(0, store)
        )
    }
}
