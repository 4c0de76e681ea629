/*
 * Exposes a Koin module whose declarations are supplied by KoinModuleDefinition.
 */
package my.beeline.hub.sms.gms

import org.koin.core.module.Module
import org.koin.dsl.module

public val gmsSmsModule: Module = module(moduleDeclaration = KoinModuleDefinition)
