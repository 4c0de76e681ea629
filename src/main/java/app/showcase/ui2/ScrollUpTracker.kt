/*
 * Reacts to the bottom sheet's state: when it is expanded, it reports a scrolled-up event with the
 * sub-account, and when it is collapsed, it calls C0_2.f.
 */
package app.showcase.ui2

import f0.C0_2
import showcase.DefaultShowcaseComponent
import bottomsheet.h_2
import bottomsheet.j

suspend fun ScrollUpTracker(state: h_2, component: DefaultShowcaseComponent, listState: C0_2) {
        // For any other value of state.b.c(), nothing is done.
        if (state.b.c() == j.Expanded) {
                val screen = component.store.getVitrinaScreen()
                val preferences = screen.getPreferences()
                screen.track("screen_vitrina_scrolledUP", mapOf(Pair("ctn", preferences.getSubAccount())))
        } else if (state.b.c() == j.Collapsed) {
                C0_2.f(listState, 0)
        }
}
