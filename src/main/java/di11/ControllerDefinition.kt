/*
 * Koin definition that wires SessionWiring from the resolved PlayerRouter and MediaPlayerControls.
 */
package di11

import app.media2.MediaPlayerControls
import app.router.PlayerRouter
import app.wiring.SessionWiring
import org.koin.core.definition.Definition

val controllerDefinition: Definition<SessionWiring> = {
    SessionWiring(
        get<PlayerRouter>(),
        get<MediaPlayerControls>()
    )
}
