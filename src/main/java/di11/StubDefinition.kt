/*
 * Koin definition that creates a MediaQueue with no constructor arguments.
 */
package di11

import app.playlist.MediaQueue
import org.koin.core.definition.Definition

val stubDefinition: Definition<MediaQueue> = { MediaQueue() }
