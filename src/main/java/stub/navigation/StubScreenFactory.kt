/*
 * Lookup that builds a fresh stub screen from each title and message pair.
 */
package stub.navigation

import app.providers.PairLookup

class StubScreenFactory : PairLookup {
    override fun lookup(title: String, message: String): StubScreen {
        return StubScreen(title, message)
    }
}
