/*
 * Exposes one Koin module, built when the object is first accessed.
 */
package app.sms.gms

import app.di.modules.SelfServiceModules
import org.koin.core.module.Module
import org.koin.dsl.module

object DiModules {

    val appModule: Module = module(moduleDeclaration = SelfServiceModules(1))

}
