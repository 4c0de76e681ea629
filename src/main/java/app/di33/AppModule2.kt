/*
 * Creates a Koin module that is not started eagerly and fills it through B2BModuleDeclaration(8).
 */
package app.di33

import lambdas.B2BModuleDeclaration
import org.koin.core.module.Module

object AppModule2 {

    @JvmField
    val module: Module = Module(false).also { B2BModuleDeclaration(8).invoke(it) }

}
