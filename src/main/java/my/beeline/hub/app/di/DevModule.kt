/*
 * Registers FlavorDevChecker as one shared instance that callers resolve through the DevChecker
 * interface.
 */
package my.beeline.hub.app.di

import my.beeline.hub.dev.DevChecker
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val devModule = module {
	singleOf(::FlavorDevChecker) {
		bind<DevChecker>()
	}
}
