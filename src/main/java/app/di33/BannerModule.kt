/*
 * Creates a Koin module that is not started eagerly and fills it through
 * BannerModuleDeclaration(8).
 */
package app.di33

import banners.BannerModuleDeclaration
import org.koin.core.module.Module

object BannerModule {
    @JvmField
    val module: Module = Module(false).also { BannerModuleDeclaration(8).invoke(it) }

}
