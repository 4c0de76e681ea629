package app.contextmenu

import id.a_2.c_2.a_3

object EmptyMenuInstaller : (a_3) -> Unit {
    /**
     * A store passed here gets no transitions, so no event changes its state.
     */
    override fun invoke(store: a_3) {
        // Registers no transitions.
    }
}
