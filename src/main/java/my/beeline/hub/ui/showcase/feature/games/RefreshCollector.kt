/*
 * Turns each refresh-flow emission into a games reload on the view model.
 */
package my.beeline.hub.ui.showcase.feature.games

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshCollector(private val model: GamesViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        model.loadGames()
    }
}
