/*
 * Koin definition that creates a SharedScopeHolder with no constructor dependencies.
 */
package di11

import app.player.SharedScopeHolder
import org.koin.core.definition.Definition

val sessionDefinition: Definition<SharedScopeHolder> = { SharedScopeHolder() }
